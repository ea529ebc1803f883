/*
 * Tells whether a sensitized variable's data is a generated range or an explicit list.
 */
package cl.cgs.pos.ide.model.sensitize;

public enum POSSensitizeVarDataType {

  RANGE,

  LIST;

  public boolean isRange() {
    return this == RANGE;
  }
}
