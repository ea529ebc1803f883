package cl.cgs.pos.ide.model.simulation.confPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample values read from a file or typed by the user, to fit a distribution to. The list is
 * the one given, not a copy.
 */
public class POSFitData
{

    private final List<Double> values;

    public POSFitData()
    {
        this(new ArrayList<Double>());
    }

    public POSFitData(List<Double> values)
    {
        this.values = values;
    }

    public void add(double value)
    {
        // The value is boxed into the list, so the list given to the constructor must be
        // modifiable.
        values.add(value);
    }

    public List<Double> getValues()
    {
        return values;
    }
}
