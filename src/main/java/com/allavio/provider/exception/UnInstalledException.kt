package com.allavio.provider.exception

/**
 * Thrown when the app a share or jump needs is not installed.
 */
class UnInstalledException : Exception()
