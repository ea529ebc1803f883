/*
 * Contract for a custom editor widget: it takes and returns the cell value, aligns its content and
 * exposes its Swing component.
 */
package cl.cgs.pos.ide.model.cell;

import java.awt.Component;

public interface IPOSCustomEditorComponent {
    public void setValue(Object value);
    public void setHorizontalAlignment(int alignment);
    public Object getCellEditorValue();
    public Component getComponent();
}
