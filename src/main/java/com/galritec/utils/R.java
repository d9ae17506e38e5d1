package com.galritec.utils;

public final class R {
  private R() {}
}
