/*
 * Shows the details of one mod, picked by the navigation argument modId and looked up in
 * ModStore.allMods, so that list must hold the mod before the view is built. onViewCreated fills
 * in the title, description, rating, cover image and an optional screenshot slider, and wires up
 * the back, heart and download buttons. Each non-null file posted to ModHolder.modsLiveData starts
 * a download thread. setStatusText and fakeLoad put the button back in place of the progress bar.
 * onDestroyView clears the LiveData and raises the shared cancel flag.
 */
package pe.zalvotro.gister.presentation.fragment

import app.details.ButtonClickListener
import app.details.ItemClickListener
import app.details.ModPagerAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import app.mods.ModHolder
import app.mods.ModStore
import databinding.FragmentModDetailsBinding
import fla.nidece.moder.house.R
import java.io.File
import kotlinx.coroutines.delay
import app.download.DownloadProgressHandler
import app.download.ImageItemFragment
import app.download.ModDetailsFragmentArgs
import app.download.ModFileDownloader
import util.AsyncHelper

class ModDetailsFragment : Fragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView returns
     * this same root view.
     */
    val binding by lazy { FragmentModDetailsBinding.inflate(layoutInflater) }
    val args: ModDetailsFragmentArgs by navArgs()
    val modId by lazy { args.modId }
    /**
     * Throws NullPointerException on first access unless ModStore.allMods already holds a mod whose
     * id equals modId.
     */
    val mod by lazy { ModStore.allMods.value?.firstOrNull { it.id == modId }!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // LiveData hands its current value to each new observer, so clearing it keeps a re-created
        // view from restarting the last file's download.
        ModHolder.modsLiveData.value = null
        downloadCancelled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textViewModTitleHead.text = mod.title
        binding.textViewModTitleBody.text = mod.title
        binding.textViewModDescription.text = mod.description
        // rating is stored on a 0..100 scale, the bar shows 0..5
        binding.ratingBarMod.rating = mod.rating.toFloat() / 20

        // A null or empty URL loads the placeholder directly. Otherwise the placeholder stays up
        // while Coil fetches the image.
        if (mod.imageUrl.isNullOrEmpty()) {
            binding.imageViewMod.load(R.drawable.placeholder_mod_item)
        } else {
            binding.imageViewMod.load(mod.imageUrl) { placeholder(R.drawable.placeholder_mod_item) }
        }

        if (mod.images.isEmpty()) {
            binding.cardViewSlider.visibility = View.GONE
        } else {
            // One ImageItemFragment is made for each image URL, in list order, and handed to the
            // pager.
            val fragmentInputList = ArrayList<ImageItemFragment>()
            for (imgUrl in mod.images) {
                fragmentInputList.add(ImageItemFragment(imgUrl))
            }
            binding.viewPagerSlider.adapter = ModPagerAdapter(
                fragmentInputList,
                childFragmentManager,
                lifecycle
            )
            // The empty configure lambda leaves the tabs untitled, so they act only as page dots
            // that stay in sync with the pager once attached.
            TabLayoutMediator(
                binding.tabLayoutSlider,
                binding.viewPagerSlider
            ) { _, _ -> }.attach()
        }

        // Tied to viewLifecycleOwner, so it stops when the view goes. The heart is refreshed on
        // every value, null included.
        ModHolder.modsLiveData.observe(viewLifecycleOwner) {
            updateFavoriteIcon()
            // A chosen file is downloaded on its own thread, with the progress bar in the
            // button's place until it is done.
            if (it != null) {
                binding.buttonMod.visibility = View.INVISIBLE
                binding.progressMod.visibility = View.VISIBLE
                // From API 30 this gives, for example, ".../Download/mod_files/<name>".
                val path = getDownloadDir(requireContext()) + "/" + it.name
                // The handler is built on the main looper, so the messages it receives are handled
                // on the UI thread.
                Thread(ModFileDownloader(it, path, DownloadProgressHandler(this, Looper.getMainLooper()))).start()
            }
        }
        binding.imageViewIconBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Sets the heart before any LiveData value arrives.
        updateFavoriteIcon()
        binding.imageViewIconHearth.setOnClickListener(ItemClickListener(this, 1))

        // A mod with no links gets no download button at all. GONE also frees its layout space.
        if (mod.links.isEmpty()) {
            binding.buttonMod.visibility = View.GONE
        } else {
            binding.buttonMod.setOnClickListener(ButtonClickListener(this, 1))
        }
    }

    /**
     * Shows the loading text, waits 4.5 seconds and then sets the button text to c. The isAdded
     * check skips the update if the fragment has been detached meanwhile.
     */
    fun fakeLoad(c: String) {
        binding.buttonMod.text = getString(R.string.loading)
        binding.progressMod.visibility = View.INVISIBLE
        binding.buttonMod.visibility = View.VISIBLE
        AsyncHelper.runAsync({ delay(4500) }) {
            if (this@ModDetailsFragment.isAdded) {
                binding.buttonMod.text = c
                binding.progressMod.visibility = View.INVISIBLE
                binding.buttonMod.visibility = View.VISIBLE
            }
        }
    }

    fun getDownloadDir(context: Context): String {
        // Below API 30 the app's own external Downloads directory is used. The !! throws if
        // external storage is unavailable and that call returns null.
        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else {
            @Suppress("DEPRECATION")
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        }
        var outpath = dir.path
        // From API 30 the files go to mod_files, made on the first call and kept, so a downloaded
        // file is still there when Open names it. The .nomedia file keeps the media scanner out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val path = File(dir.path, "mod_files")
            // mkdir and createNewFile return false when the item already exists, and these results
            // are ignored, so repeat calls are harmless.
            path.mkdir()
            File(path, ".nomedia").createNewFile()
            outpath = path.path
        }
        return outpath
    }

    fun updateFavoriteIcon() {
        // The filled heart means ModStore.INSTANCE already holds this mod.
        val icon = if (ModStore.INSTANCE.containsMod(mod)) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_hearth_active)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_hearth)
        }
        binding.imageViewIconHearth.setImageDrawable(icon)
    }

    /**
     * Puts s on the button and brings the button back in place of the progress bar.
     */
    fun setStatusText(s: String) {
        binding.buttonMod.text = s
        binding.progressMod.visibility = View.INVISIBLE
        binding.buttonMod.visibility = View.VISIBLE
    }
    companion object {
        const val DEFAULT_VALUE = 0

        /** Set when the view goes; a running ModFileDownloader stops when it sees it. */
        @Volatile
        @JvmField
        var downloadCancelled = false
    }
}
