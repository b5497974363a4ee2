package com.evbelor.lib.mvvm.base

/**
 * The ViewModels of the app import the base class under this package; it is the one in
 * com.evbelor.lib.mvvm.viewmodel.
 */
typealias BaseViewModel = com.evbelor.lib.mvvm.viewmodel.BaseViewModel
