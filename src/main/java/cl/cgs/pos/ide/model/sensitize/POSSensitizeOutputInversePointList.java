/*
 * Declares a class that has no fields or methods.
 */
package cl.cgs.pos.ide.model.sensitize;

public class POSSensitizeOutputInversePointList {
}
