/*
 * Plays a one-shot switch animation and closes itself when it ends. Tapping the animation or the
 * top layout closes it sooner.
 */
package com.evvatec.soundrecorder.Activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvatec.soundrecorder.R
import com.evvatec.soundrecorder.Utils.Utils
import com.evvatec.soundrecorder.databinding.ActivityPopUpBinding

class PopUpActivity : AppCompatActivity() {
    lateinit var binding: ActivityPopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopUpBinding.inflate(layoutInflater)

        Utils.setDirection(binding.root)
        setContentView(binding.root)

        // The animation is loaded from R.raw.on_off_animation before playback starts.
        binding.switchAnimation.setAnimation(R.raw.on_off_animation)
        binding.switchAnimation.playAnimation()

        // The listener is added after playAnimation, which still works because the end event fires
        // later.
        binding.switchAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                finish()
            }
        })

        binding.switchAnimation.setOnClickListener {
            finish()
        }
        // A tap anywhere on the top layout dismisses the screen.
        binding.topLayout.setOnClickListener {
            finish()
        }
    }
}
