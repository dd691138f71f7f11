package base

import android.app.Application

/**
 * Application base of the app; PelmeVioApp builds on it.
 */
abstract class BaseApplication : Application()
