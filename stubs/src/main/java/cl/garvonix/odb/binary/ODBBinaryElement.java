// Stand-in for the ODB object storage library (not served by any registry): an element of the
// binary form; callers test for it to write data that only the binary form carries.
package cl.garvonix.odb.binary;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;

public class ODBBinaryElement extends ODBElement {

    public ODBBinaryElement(String name, ODBContext context) {
        super(name, context);
    }
}
