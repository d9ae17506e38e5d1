package com.galritec.nullterminatedstream.protocol;

public final class R {
  private R() {}
}
