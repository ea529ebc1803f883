/*
 * Remote contract: a test call and a string list for each boxed, nullable parent id.
 */
package cl.cgs.engine.interfaces;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface IFCListsALF {
    void testListsALF();
    public List<String> getListsAlf(Integer parentId);
}
