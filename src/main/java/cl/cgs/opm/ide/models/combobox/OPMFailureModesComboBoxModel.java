/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package cl.cgs.opm.ide.models.combobox;

public class OPMFailureModesComboBoxModel 
{
}
