/*
 * Routes a click by kind. Kind 0 casts target to a list view holder and passes its adapter
 * position to onPositionClick, while any other kind casts target to the details fragment and
 * branches on the clicked button's label. The labels step through download, check, install and
 * open, and each one maps to a dialog, a fakeLoad call or an intent. A target whose type does not
 * match kind throws ClassCastException.
 */
package app.details

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import fla.nidece.moder.house.R
import app.download.FileChooserDialog
import app.mods.ModHolder
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment

class ButtonClickListener(val target: Any?, val kind: Int) : View.OnClickListener {


    override fun onClick(v: View?) {
        when(kind){
            0->{
                val _this = target as ModListAdapter.ModViewHolder

                _this.onPositionClick.o(_this.adapterPosition)
            }
            else ->{
                val _this = target as ModDetailsFragment
                val text = (v as Button).text
                // Each label is compared with the localized string resource, so the branch taken
                // depends on the exact text currently on the button.
                if (text == _this.getString(R.string.download)) {
                    val dialog = FileChooserDialog(_this.modId)
                    dialog.show(_this.parentFragmentManager, null)
                } else if (text == _this.getString(R.string.check)
                    || text == _this.getString(R.string.install)
                ) {
                    // Check and install each call fakeLoad with the label that follows them,
                    // install and then open.
                    if (text == _this.getString(R.string.check)) {
                       _this.fakeLoad(_this.getString(R.string.install).toString())
                    } else if (text == _this.getString(R.string.install)) {
                        _this.fakeLoad(_this.getString(R.string.open).toString())
                    }
                } else if (text == _this.getString(R.string.open)) {
                    val found = ModHolder.modsLiveData.d()
                    // If d() returns null, fileName is null and string concatenation appends the
                    // text null to the path.
                    val fileName = found?.name
                    val modDownloadLoc: String = _this.getDownloadDir(_this.requireContext())
                    val resultIntent = Intent(Intent.ACTION_VIEW)
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            setType("file/*")
                            data =
                                Uri.parse(("minecraft://?import=" + modDownloadLoc) + "/" + fileName)
                        }
                    _this.startActivity(resultIntent)
                    return
                }

            }
        }
    }
}
