/*
 * Releasing an arrow or page key over the frame's bottles or boxes table calls that table's change
 * handler on the frame; typing, pressing and other keys do nothing.
 */
package cz.taldatec.Application.WineCellar.Tools;

import cz.taldatec.Application.WineCellar.WineCellarFrame;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Posluchac klaves pro WineCellar
 *
 */
public class WineCellarKeyListener implements KeyListener {
		
	/**
	 * When this is null, keyReleased ignores every key.
	 */
	WineCellarFrame _frame = null;
	
	public WineCellarKeyListener( WineCellarFrame frame ) {
		_frame = frame;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) {}

	public void keyPressed(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if ( _frame != null && ( keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_PAGE_UP || keyCode == KeyEvent.VK_PAGE_DOWN ) ) {
			// The source is matched by equals against each table, so events from any other
			// component are dropped.
			if ( e.getSource().equals( _frame.getTableBottles() ) ) _frame.tableBottlesChanged();
			else if ( e.getSource().equals( _frame.getTableBoxes() ) ) _frame.tableBoxesChanged();
		}
	}
	
}
