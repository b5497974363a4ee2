package com.allavio.print.ui.service

/**
 * The printer link services (Bluetooth, Wi-Fi): Android services that find and connect printers.
 */
interface IPrintService
