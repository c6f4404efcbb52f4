package com.c2d.lattsaung.view.activities

import backend.BackendStandIn
import com.c2d.lattsaung.model.data.PostItemWithoutAd
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTreadingActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { BackendStandIn.start() }
    }

    private fun search(query: String): SearchTreadingActivity {
        val search = start(SearchTreadingActivity::class.java)
        waitUntil { search.viewModel.emptyFeed.value != null }
        search.binding.searchEdt.setText(query)
        waitUntil { search.viewModel.emptyLatest.value != null }
        return search
    }

    @Test
    fun queryFiltersTrendingPostsByTitleIgnoringCase() {
        val search = search("INTERVIEW")
        val results = search.binding.rcv.adapter as app.ui.adapter.PostAdapter
        assertEquals(listOf("Interview practice, part one"), results.posts.map { it.userTitle })
    }

    @Test
    fun emptyQueryIsRequired() {
        val search = search("week")
        // The field is cleared after a non-empty query, so the error follows from the text
        // changing to empty.
        search.binding.searchEdt.setText("")
        assertEquals("Required", search.binding.searchLayout.error)
    }

    @Test
    fun tappedResultOpensVideoScreenAndBackLeaves() {
        val search = search("week")
        tapRow(search.binding.rcv, 0)
        val video = search.started()
        assertEquals(VideoPostActivity::class.java.name, video.component!!.className)
        // The tapped post travels as Moshi JSON in the video_item extra; decoding it back shows
        // that row 0 is the expected post.
        val post = Moshi.Builder().build().adapter(PostItemWithoutAd::class.java).fromJson(video.getStringExtra("video_item")!!)!!
        assertEquals("How to plan a week", post.userTitle)
        search.binding.searchBack.performClick()
        assertTrue(search.isFinishing)
    }
}
