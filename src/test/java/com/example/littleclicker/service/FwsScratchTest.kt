package com.example.littleclicker.service

import com.example.littleclicker.Ui
import com.example.littleclicker.autoclick.AutoClickCoordinator as C
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FwsScratchTest {
    @Test fun scratch() {
        C.init(RuntimeEnvironment.getApplication().filesDir)
        val s = Robolectric.setupService(FloatingWindowService::class.java)
        C.addPoint().copy(x = 100, y = 300).also(C::updatePoint)
        Ui.idle()
        println("SCREEN1\n" + Ui.screen())
        Ui.longPress("≡ 连点器 ▾".let { it })
        println("SCREEN2\n" + Ui.screen())
        Ui.longPress("1")
        println("SCREEN3 " + Ui.roots().size + "\n" + Ui.screen())
        Ui.drag(100, 300, 160, 340)
        println("PT " + C.profile.value.points)
    }
}
