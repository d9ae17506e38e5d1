package com.galritec.nullterminatedstream.service;

public final class R {
  private R() {}
}
