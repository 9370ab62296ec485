package com.renviza.util;

public final class R {
}
