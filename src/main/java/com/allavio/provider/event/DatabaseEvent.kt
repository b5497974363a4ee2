package com.allavio.provider.event

/** The password of the chosen template database. */
class DatabaseEvent(val psw: String)
