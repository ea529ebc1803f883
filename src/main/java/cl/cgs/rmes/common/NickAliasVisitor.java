/*
 * Indexes subsystems by name. Each visited Subsystem is added to the shared map under every alias
 * and under its nickname, and a new list is created for a key seen for the first time. The map
 * passed in is filled in place.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class NickAliasVisitor implements ISubsystemVisitor {
    private static transient Logger logger =
        Logger.getLogger( NickAliasVisitor.class );

    Map<String, List<Subsystem>> map = new Hashtable<String, List<Subsystem>>();

    public NickAliasVisitor( Map<String, List<Subsystem>> m ) {
        this.map = m;
    }

    @Override
    public void visit( Subsystem ss ) {
        // Copies the alias list, so adding the nickname leaves the subsystem's own list untouched.
        // A nickname that is also an alias adds the subsystem twice under that key.
        List<String> aliases = new ArrayList<String>( ss.getAlias() );
        aliases.add( ss.getNickname() );
        for ( String alias : aliases ) {
            List<Subsystem> listSs = this.map.get( alias );
            if( listSs == null ) {
                listSs = new ArrayList<Subsystem>();
                this.map.put( alias, listSs );
            }
            listSs.add( ss );
        }

    }

}
