package cz.taldatec.Application.WineCellar.GUI;

import javax.swing.table.DefaultTableModel;

/**
 * Datovy model tabulek vinoteky; bunky nejsou editovatelne.
 */
public class WineCellarTableModel extends DefaultTableModel
{
	/**
	 * Prazdny model bez radku a sloupcu.
	 */
	public WineCellarTableModel()
	{
		super();
	}

	/**
	 * Model s daty a nazvy sloupcu.
	 */
	public WineCellarTableModel(Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}

	/**
	 * Zadna bunka neni editovatelna, dvojklik tak radek neupravuje, ale otevre lahev nebo box.
	 */
	@Override
	public boolean isCellEditable(int row, int column)
	{
		// The answer ignores row and column, so rows added later through addRow are read-only too.
		return false;
	}
}
