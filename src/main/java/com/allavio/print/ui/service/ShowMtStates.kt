package com.allavio.print.ui.service
