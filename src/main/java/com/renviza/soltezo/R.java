package com.renviza.soltezo;

public final class R {
}
