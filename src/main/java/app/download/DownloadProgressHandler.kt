/*
 * Takes (done, total) byte pairs posted on the looper and shows them as a percentage on the
 * fragment's progress bar, but only while the fragment is added.
 */
package app.download

import android.os.Handler
import android.os.Looper
import android.os.Message
import fla.nidece.moder.house.R
import pe.zalvotro.gister.presentation.fragment.ModDetailsFragment

class DownloadProgressHandler(val fragment: ModDetailsFragment, looper: Looper)
    : Handler(looper){

    override fun handleMessage(msg: Message) {
        @Suppress("UNCHECKED_CAST")
       val progress = msg.obj as Pair<Long, Long>
        // For example, 512 of 1024 gives 0.5 × 100 = 50.
        val i = ((progress.first.toFloat()/progress.second)*100).toInt()
        if(fragment.isAdded) fragment.binding.progressMod.setProgress(i)
        // The check label is set only when the percentage is exactly 100.
        if(i == 100 && fragment.isAdded) fragment.setStatusText(fragment.getString(R.string.check))
    }
}
