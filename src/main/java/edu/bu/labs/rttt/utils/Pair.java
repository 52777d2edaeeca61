/*
 * Holds two values, possibly of different types, fixed at construction. Without an equals
 * override, pairs compare by identity.
 */
package edu.bu.labs.rttt.utils;

public class Pair<F, S>
{

    private final F first;
    private final S second;

    public Pair(final F first, final S second)
    {
        this.first = first;
        this.second = second;
    }

    public final F getFirst() { return this.first; }
    public final S getSecond() { return this.second; }

}
