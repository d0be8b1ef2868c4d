/*
 * Stand-in for afinal's bitmap displayer type (no registry serves afinal); the app only holds a
 * field of it.
 */
package net.tsz.afinal.bitmap.display;

public interface Displayer {
}
