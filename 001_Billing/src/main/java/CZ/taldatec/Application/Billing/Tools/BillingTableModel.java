package CZ.taldatec.Application.Billing.Tools;

import javax.swing.table.DefaultTableModel;

/**
 * Datovy model tabulek aplikace; bunky nejsou editovatelne.
 */
public class BillingTableModel extends DefaultTableModel
{
	/**
	 * Prazdny model bez radku a sloupcu.
	 */
	public BillingTableModel()
	{
		super();
	}

	/**
	 * Model s daty a nazvy sloupcu.
	 */
	public BillingTableModel( Object[][] data, Object[] columnNames )
	{
		super( data, columnNames );
	}

	/**
	 * Zadna bunka neni editovatelna.
	 */
	@Override
	public boolean isCellEditable( int row, int column )
	{
		// Returns false for every cell, so no table using this model opens an editor.
		return false;
	}
}
