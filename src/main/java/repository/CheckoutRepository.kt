package repository

import android.content.Context
import app.session.SessionStore
import network.NetworkManager

class CheckoutRepository(context: Context, networkManager: NetworkManager, tokenStore: SessionStore)
