/*
 * A 20x20 toggle button that remembers the m_iRada and m_iSloupec position it was built for and
 * picks its icon by state. A pressed position starts selected and locked with a cross icon, and an
 * open one stays clickable.
 */
package cz.taldatec.Application.WineCellar.GUI;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class PlaceButton extends JToggleButton
{
	private int m_iRada = 0;
	private int m_iSloupec = 0;
	
	ImageIcon imgKriz;
	ImageIcon imgCtverec;
	ImageIcon imgBila;
	ImageIcon imgKrizZel;
	
	public PlaceButton(int iRada, int iSloupec, boolean bPressed, boolean bCurrent)
	{
		m_iRada = iRada;
		m_iSloupec = iSloupec;
		
		//load icons for which the button may be used
		imgKriz = new ImageIcon(cz.taldatec.Application.WineCellar.WineCellarFrame.class.getResource
				 ("kriz.gif"));
		imgCtverec = new ImageIcon(cz.taldatec.Application.WineCellar.WineCellarFrame.class.getResource
				   ("ctverec.gif"));
		imgBila = new ImageIcon(cz.taldatec.Application.WineCellar.WineCellarFrame.class.getResource
				  ("bila.gif"));
		imgKrizZel = new ImageIcon(cz.taldatec.Application.WineCellar.WineCellarFrame.class.getResource
					 ("kriz_zel.gif"));
		
		//select correct state of the current button at the start
		this.setSelected(bPressed);
		// Pressed buttons are disabled so the user cannot toggle them off, and Swing then draws
		// them with the disabled-selected icon chosen below.
		this.setEnabled(!bPressed);
		this.setIcon(imgBila);
		this.setSelectedIcon(imgCtverec);
		// bCurrent only matters while the button is both selected and disabled, choosing the
		// kriz_zel cross over the plain kriz cross.
		if (bCurrent)
			this.setDisabledSelectedIcon(imgKrizZel);
		else
			this.setDisabledSelectedIcon(imgKriz);
		
		// set size of button
		this.setMinimumSize(new Dimension(20,20));
		this.setPreferredSize(new Dimension(20,20));
	}
	
	/**
	 * Returns the row value given to the constructor; this class never changes it afterwards.
	 */
	public int getRada()
	{
		return m_iRada;
	}
	
	public int getSloupec()
	{
		return m_iSloupec;
	}
}
