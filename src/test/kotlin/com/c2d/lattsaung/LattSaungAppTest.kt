package com.c2d.lattsaung

import android.os.Looper
import app.session.PrefsSessionStore
import backend.BackendStandIn
import com.c2d.lattsaung.model.data.ItemProfileRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LattSaungAppTest {
    companion object {
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            base = BackendStandIn.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as LattSaungApp

    @Test
    fun startUpStoresTheClientTokenAndClearsLoading() {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, app.loadingState.value)
        assertNull(app.errorState.value)
        val token = PrefsSessionStore(app).token!!
        assertEquals("Bearer", token.token_type)
        assertTrue(token.access_token.isNotBlank())
    }

    @Test
    fun repositoriesReturnTheBackendsContent() = runBlocking {
        val trending = app.latestPostRepo.fetchTrending().body!!
        assertEquals("success", trending.status)
        assertTrue(trending.result.any { it.postType == 1 } && trending.result.any { it.postType == 3 })
        assertTrue(trending.result.any { it.pricing == "premium" })
        assertTrue(trending.result.filter { it.postType == 3 }.all { it.contentVideo!!.startsWith(base) })

        val categories = app.categoryRepo.fetchCategories().body!!.result
        assertEquals(listOf("STUDY", "CAREER", "HEALTH"), categories.map { it.code })
        val community = app.communityRepository.fetchCommunity(categories[0].code).body!!.result
        assertTrue(community.isNotEmpty() && community.all { it.tag == "STUDY" })
        assertTrue(app.communityRepository.fetchCommunity("NONE").body!!.result.isEmpty())

        val blogs = app.rssRepo.fetchRss().body!!.result
        assertEquals(base + "feeds/study.xml", blogs[0].link)
    }

    @Test
    fun profileIsCreatedFoundBySecretKeyAndUpdated() = runBlocking {
        val repo = app.userRepo
        val created = repo.saveProfile(ItemProfileRequest("", "ann@mail.test", "Ann", 0, "", 0, "Pixel", "09:00"))
            .body!!.result
        val key = created.secretKey!!
        assertTrue(key.isNotEmpty())
        assertEquals("0", created.points)

        val found = repo.login(key).body!!.result
        assertEquals("Ann", found.name)
        assertEquals(created.userId, found.userId)

        val updated = repo.saveProfile(ItemProfileRequest(key, "ann@mail.test", "Ann B", 150, "", 1, "Tab", "10:00"))
            .body!!.result
        assertEquals(key, updated.secretKey)
        assertEquals("150", updated.points)
        assertNotEquals(created.rank, updated.rank)
        assertEquals("Ann B", repo.login(key).body!!.result.name)

        assertFalse(repo.login("no-such-key").isSuccessful())
        assertFalse(repo.saveProfile(ItemProfileRequest("no-such-key", null, null, 1, "", 0, null, null)).isSuccessful())
    }
}
