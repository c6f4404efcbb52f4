/*
 * Declares a class built from an Application, with no members of its own.
 */
package com.c2d.lattsaung.view.utils

import android.app.Application

class AppOpenManager(application: Application)
