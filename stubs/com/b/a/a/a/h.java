package com.b.a.a.a;

/** Stand-in for a purchase's transaction details; the app reads none of them. */
public class h {
}
