/*
 * Checks CategoryDetailActivity against BackendStandIn, which is started once before the class,
 * passing an ItemDuty as Moshi JSON in the "category_detail_item" extra. open serializes a duty
 * with the given code, starts the activity and waits until the view model leaves LOADING, so each
 * test reads a settled state. The code picks the outcome: STUDY gives two posts, NO_SUCH gives
 * ERROR, and with no extra at all the state stays at LOADING.
 */
package com.c2d.lattsaung.view.activities

import android.content.Intent
import android.view.View
import app.state.LoadState
import backend.BackendStandIn
import com.c2d.lattsaung.model.data.ItemDuty
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private fun open(code: String): CategoryDetailActivity {
        // The header shows the title and the code as subtitle. The content is empty, yet two rows
        // are expected, so the post list does not come from this content.
        val duty = ItemDuty(code, "Study skills", "category_study.png", ItemDuty.Content("", listOf()))
        val intent = Intent(app, CategoryDetailActivity::class.java)
            .putExtra("category_detail_item", Moshi.Builder().build().adapter(ItemDuty::class.java).toJson(duty))
        val category = start(CategoryDetailActivity::class.java, intent)
        waitUntil { category.binding.vm!!.loadingState.value != LoadState.LOADING }
        return category
    }

    @Test
    fun showsHeaderAndCommunityPostsAndTapOpensPost() {
        val category = open("STUDY")
        val b = category.binding
        assertEquals("Study skills", b.categoryDetailItem.title.text.toString())
        assertEquals("STUDY", b.categoryDetailItem.subtitle.text.toString())
        assertEquals(2, b.postRecycler.adapter!!.itemCount)
        assertEquals(View.GONE, b.loadingImage.visibility)
        tapRow(b.postRecycler, 0)
        assertEquals(PostDetailActivity::class.java.name, category.started().component!!.className)
        b.backButton.performClick()
        assertTrue(category.isFinishing)
    }

    @Test
    fun failedLoadShowsErrorImage() {
        val category = open("NO_SUCH")
        assertEquals(LoadState.ERROR, category.binding.vm!!.loadingState.value)
        assertEquals(View.VISIBLE, category.binding.loadingImage.visibility)
        assertEquals(0, category.binding.postRecycler.adapter!!.itemCount)
    }

    @Test
    fun missingExtraLoadsNothing() {
        val category = start(CategoryDetailActivity::class.java)
        // The sleep gives background work time to run, and waitUntil { true } then runs one frame.
        // LOADING still holding afterwards shows that no load began without the extra.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(LoadState.LOADING, category.binding.vm!!.loadingState.value)
        assertEquals("", category.binding.categoryDetailItem.title.text.toString())
    }
}
