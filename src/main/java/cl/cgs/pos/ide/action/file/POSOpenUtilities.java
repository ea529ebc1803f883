/*
 * Renames nodes that share a nickname in a freshly duplicated POS tree and then warns the user
 * once. A post-order visitor groups every node by nickname. For each group of two or more nodes,
 * all of its members get a numeric suffix, not only the later ones.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.core.main.POSSubsystemDuplicator;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class POSOpenUtilities 
{
	
	public static void notifyBadNickname( POSSubsystemDuplicator creator )
	{
		POSTreeNode rootNode = creator.getRootNode();
		
		MCNickVisitor visitor = new MCNickVisitor();
		
		rootNode.postOrden( visitor );
		
		// Keys are nicknames and values are nodes in visit order. A list of size one means the
		// nickname is unique.
		Map<String, List<POSTreeNode>> nickToList = visitor.getMap();
		
		boolean notify = false;
		
		Set<String> keySet = nickToList.keySet();
		for( Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ){
			String nick = iterator.next();
			
			List<POSTreeNode> list = nickToList.get( nick );
			
			int size = list.size();
			if( size > 1 ){
				notify = true;
				
				/**
				 * Fix bad nicknames
				 */
				for( int i=0; i<size; i++ )
				{
					POSTreeNode node = list.get( i );
					
					// The suffix follows visit order within the group. Example: two nodes named P1
					// become P1_1 and P1_2.
					String newNickname = node.getNickname() + "_" + Integer.toString( i + 1 );
					node.setNickname( newNickname );
				}
			}
		}
		
		// The warning appears once at most, however many nicknames were repeated.
		if( notify )
		{
			POSMainSystem ms = POSMainSystem.getInstance();
			
			String message = Utilities.getString( "Se_han_encontrado_nicknames_repetidos" ) + ". \n" +
							 Utilities.getString( "Los_nodos_conflictivos_se_renombraron_automaticamente" );
			Utilities.showWarn( (Component) ms.getMainFrame(), message );
		}
	}
	
	private static class MCNickVisitor implements IMesNodeVisitor<POSTreeNode> {
		Map<String, List<POSTreeNode> > nickToList = new HashMap<String, List<POSTreeNode> >();
		MCNickVisitor(){}

		@Override
		public void visit( POSTreeNode node ) 
		{
			String nick = node.getNickname();
			List<POSTreeNode> nodeList = getList( nick );
			nodeList.add( node );
		}
		
		/**
		 * Creates and stores an empty list on first sight of a nickname, so visit can always
		 * append.
		 */
		private List<POSTreeNode> getList( String nick ){
			if( nickToList.containsKey( nick ) ){
				return nickToList.get( nick );
			}
			
			List<POSTreeNode> list = new ArrayList<POSTreeNode>();
			nickToList.put( nick, list );
			return list;
		}

		private Map<String, List<POSTreeNode> > getMap() {
			return nickToList;
		}
		
	}
}
