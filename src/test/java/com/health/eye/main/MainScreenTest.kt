/*
 * Checks MainActivity's bottom navigation and back-press exit, and that tabs survive recreation
 * without duplicates, against a local backend stopped in `finally`. Each tab selection is followed
 * by `idle()` so pending fragment transactions run before the fragment manager is inspected.
 * Visibility is judged by `isHidden`, so tabs are shown and hidden rather than replaced.
 * `exitsDuring` captures the exit codes requested while a block runs.
 */
package com.health.eye.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.health.eye.R
import com.health.eye.exitsDuring
import com.health.eye.idle
import com.health.eye.latestToast
import com.health.eye.service.ReminderService
import com.health.eye.startBackend
import com.health.eye.ui.main.MainActivity
import com.health.eye.ui.main.home.RelaxFragment
import com.health.eye.ui.main.mine.MineFragment
import com.health.eye.ui.main.practice.PracticeFragment
import com.health.eye.ui.main.resource.ResourceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun bottomItemsShowTheirTabsKeepingTheOthersAndBackTwiceExits() {
        val backend = startBackend()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val fragments = main.supportFragmentManager
            // At start exactly one fragment exists, the relax tab.
            val relax = fragments.fragments.single()
            assertTrue(relax is RelaxFragment)

            val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
            val tabs = listOf(
                R.id.navigation_practice to PracticeFragment::class.java,
                R.id.navigation_resource to ResourceFragment::class.java,
                R.id.navigation_mine to MineFragment::class.java,
                R.id.navigation_relax to RelaxFragment::class.java,
            )
            for ((item, tab) in tabs) {
                nav.selectedItemId = item
                idle()
                // Exactly one fragment is visible after each switch, and it is of the selected
                // tab's class.
                assertEquals(listOf(tab), fragments.fragments.filter { !it.isHidden }.map { it.javaClass })
            }
            // After all four tabs are visited there are four fragments. Revisiting relax shows the
            // original instance again instead of adding a copy.
            assertEquals(4, fragments.fragments.size)
            assertSame(relax, fragments.fragments.single { !it.isHidden })

            // The first back press only warns.
            main.onBackPressed()
            assertEquals("再按一次退出应用", latestToast())
            assertFalse(main.isFinishing)

            // The second back press requests exit with code 0, finishes the activity and stops
            // ReminderService.
            assertEquals(listOf(0), exitsDuring { main.onBackPressed() })
            assertTrue(main.isFinishing)
            val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
            assertEquals(ReminderService::class.java.name, stopped.component!!.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aRecreatedScreenShowsItsRestoredTabAndAddsNoSecondCopies() {
        val backend = startBackend()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            // Selects a tab and runs pending transactions so the change has taken effect.
            fun select(item: Int) = main.get().findViewById<BottomNavigationView>(R.id.nav_view).setSelectedItemId(item).also { idle() }
            fun tabs() = main.get().supportFragmentManager.fragments.map { it.javaClass to !it.isHidden }
            select(R.id.navigation_resource)
            main.recreate()
            idle()
            // After recreation only the two tabs ever opened exist, once each, with the previously
            // selected resource tab still visible.
            assertEquals(listOf(RelaxFragment::class.java to false, ResourceFragment::class.java to true), tabs())
            select(R.id.navigation_relax)
            assertEquals(listOf(RelaxFragment::class.java to true, ResourceFragment::class.java to false), tabs())
        } finally {
            backend.stop()
        }
    }
}
