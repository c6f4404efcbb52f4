package repository

import android.content.Context
import app.session.SessionStore
import network.NetworkManager

/**
 * The checkout repository LattSaungApp builds at start from its context, network manager and
 * session store.
 */
class CheckoutRepository(context: Context, networkManager: NetworkManager, tokenStore: SessionStore)
