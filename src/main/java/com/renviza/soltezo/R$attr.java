package com.renviza.soltezo;

/**
 * This class has no fields, so no custom attribute can be referenced until one is declared.
 */
public final class R$attr {
}
