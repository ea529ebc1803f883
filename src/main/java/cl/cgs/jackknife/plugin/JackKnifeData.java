/*
 * An empty class with no fields or methods, holding no data.
 */
package cl.cgs.jackknife.plugin;

public class JackKnifeData {
}
