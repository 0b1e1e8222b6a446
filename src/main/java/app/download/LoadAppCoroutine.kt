/*
 * Advances the splash progress bar in fixed steps until it reaches 100, then replaces the splash
 * destination with mainFragment.
 */
package app.download

import androidx.navigation.fragment.findNavController
import fla.nidece.moder.house.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import databinding.FragmentSplashBinding
import pe.zalvotro.gister.presentation.fragment.SplashFragment

suspend fun loadApp(fragment: SplashFragment) {
    while (true) {
        if ((fragment.binding.value as FragmentSplashBinding).progressBarSplash.progress >= 100) {
            return withContext(Dispatchers.Main) {
                fragment.findNavController().popBackStack()
                fragment.findNavController().navigate(R.id.mainFragment)
            }
        }
        // Each step waits SPLASH_DELAY_MS / SPLASH_JITTER and adds 100 / SPLASH_JITTER. With a
        // jitter of 4 this is 25 per step, so 100 is reached after four steps. Integer division
        // matters here: a jitter of 3 gives steps of 33 and needs a fourth step to pass 99.
        delay(SplashFragment.SPLASH_DELAY_MS / SplashFragment.SPLASH_JITTER)
        withContext(Dispatchers.Main) {
           (fragment.binding.value as FragmentSplashBinding).progressBarSplash.progress += 100 / SplashFragment.SPLASH_JITTER
        }
    }

}
