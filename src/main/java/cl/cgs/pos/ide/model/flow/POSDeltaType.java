/*
 * Tags a delta as either a fixed value or a percentage; toString prints VAL or PER for compact
 * display.
 */
package cl.cgs.pos.ide.model.flow;

public enum POSDeltaType
{

    VALUE, PERCENTAGE;

    public boolean isValue()
    {
        return this == VALUE;
    }

    public boolean isPercentage()
    {
        return this == PERCENTAGE;
    }

    @Override
    public String toString()
    {
        return isValue() ? "VAL" : "PER";
    }
}
