package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.utilities.converter.AConverter;

import java.text.ParseException;

/**
 * Shows a goal by its name; a name alone cannot be turned back into a goal.
 */
public class GoalConverter extends AConverter<Goal> {

    @Override
    public String format(Goal value) {
        return value != null ? value.getName() : getNullString();
    }

    @Override
    public Goal parse(String str) throws ParseException {
        // Parsing always fails, at offset 0, whatever the text.
        throw new ParseException("Una meta no se obtiene desde su nombre: " + str, 0);
    }
}
