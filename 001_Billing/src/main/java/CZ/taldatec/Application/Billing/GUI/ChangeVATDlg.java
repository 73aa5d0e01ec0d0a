/*
 * Declares the Swing dialog behind the VAT change. It offers four text fields with labels (from/to
 * for the low and high rate) and an OK/Cancel button row. The components are public so a
 * controller such as ChangeVATCtrl can read the fields, attach listeners and replace the English
 * default texts. initComponents builds everything with GroupLayout in three nested layouts: one
 * for the field grid, one for the buttons, and one that stacks the two panels in the content pane.
 */
package CZ.taldatec.Application.Billing.GUI;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class ChangeVATDlg extends JDialog
{
	/**
	 * Public so the controller can register itself as listener and read or overwrite these
	 * components directly.
	 */
	public JButton			butCancel;
	public JButton			butOK;
	public JLabel			labFromVATHigh;
	public JLabel			labFromVATLow;
	public JLabel			labToVATHigh;
	public JLabel			labToVATLow;
	private JPanel			pnlButtons;
	private JPanel			pnlFields;
	public JTextField		tfFromVATHigh;
	public JTextField		tfFromVATLow;
	public JTextField		tfToVATHigh;
	public JTextField		tfToVATLow;

	public ChangeVATDlg (Frame frame, String title, boolean modal)
	{
		super (frame, title, modal);

		try
		{
			initComponents ();
			pack ();
		}
		catch (Exception ex)
		{
			// A failure while building is only printed; the dialog object still exists, possibly
			// with some components missing.
			ex.printStackTrace ();
		}
	}

	/**
	 * Unlike the titled constructor, this one has no try block, so exceptions from initComponents
	 * reach the caller. It relies on the pack at the end of initComponents for sizing.
	 */
	public ChangeVATDlg (Frame parent, boolean modal)
	{
		super (parent, modal);
		initComponents ();
	}

	private void initComponents ()
	{

		pnlFields = new JPanel ();
		tfFromVATLow = new JTextField ();
		tfToVATLow = new JTextField ();
		labFromVATLow = new JLabel ();
		labToVATLow = new JLabel ();
		tfFromVATHigh = new JTextField ();
		labFromVATHigh = new JLabel ();
		labToVATHigh = new JLabel ();
		tfToVATHigh = new JTextField ();
		pnlButtons = new JPanel ();
		butOK = new JButton ();
		butCancel = new JButton ();

		// Closing the window disposes the dialog rather than only hiding it.
		setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);

		// Pressing Enter in the low "from" field is routed to tfFromVATLowActionPerformed, whose
		// body is empty.
		tfFromVATLow.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent evt)
			{
				tfFromVATLowActionPerformed (evt);
			}
		});

		// These English texts are defaults; ChangeVATCtrl overwrites all four labels and the
		// Cancel text from its resource bundle.
		labFromVATLow.setText ("From VAT Low");

		labToVATLow.setText ("To VAT Low");

		labFromVATHigh.setText ("From VAT High");

		labToVATHigh.setText ("To VAT High");

		GroupLayout pnlFieldsLayout = new GroupLayout (pnlFields);
		pnlFields.setLayout (pnlFieldsLayout);
		// Lays the fields out in one row of four columns: low labels, low fields, high labels,
		// high fields. The gaps are 4px, 45px, a standard unrelated gap and 37px at the right. The
		// non-resizable parallel groups keep each From/To pair at one shared width. The high
		// fields are fixed at 95px.
		pnlFieldsLayout.setHorizontalGroup (pnlFieldsLayout.createParallelGroup (GroupLayout.Alignment.LEADING).addGroup (
				pnlFieldsLayout.createSequentialGroup ().addContainerGap ().addGroup (
						pnlFieldsLayout
								.createParallelGroup (GroupLayout.Alignment.LEADING, false)
								.addComponent (labToVATLow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addComponent (labFromVATLow, GroupLayout.DEFAULT_SIZE, 70,
										Short.MAX_VALUE)).addGap (4, 4, 4).addGroup (
						pnlFieldsLayout
								.createParallelGroup (GroupLayout.Alignment.LEADING, false)
								.addComponent (tfFromVATLow).addComponent (tfToVATLow, GroupLayout.DEFAULT_SIZE, 101,
										Short.MAX_VALUE)).addGap (45, 45, 45).addGroup (
						pnlFieldsLayout
								.createParallelGroup (GroupLayout.Alignment.LEADING, false)
								.addComponent (labToVATHigh, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 87,
										Short.MAX_VALUE).addComponent (labFromVATHigh, GroupLayout.Alignment.TRAILING,
										GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap (
						LayoutStyle.ComponentPlacement.UNRELATED).addGroup (
						pnlFieldsLayout
								.createParallelGroup (GroupLayout.Alignment.LEADING)
								.addComponent (tfFromVATHigh, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
								.addComponent (tfToVATHigh, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE))
				.addGap (37, 37, 37)));
		// Places a 20px top gap, then the "from" row baseline-aligned, with labFromVATLow fixed at
		// 20px high. After an unrelated gap comes the "to" row, in which the low pair is
		// baseline-aligned and the high pair trailing-aligned. A bottom gap of preferred 28px
		// takes up any extra height.
		pnlFieldsLayout.setVerticalGroup (pnlFieldsLayout.createParallelGroup (GroupLayout.Alignment.LEADING).addGroup (
				pnlFieldsLayout
						.createSequentialGroup()
						.addGap (20, 20, 20)
						.addGroup (
								pnlFieldsLayout
										.createParallelGroup (GroupLayout.Alignment.BASELINE)
										.addComponent (labFromVATLow, GroupLayout.PREFERRED_SIZE, 20,
												GroupLayout.PREFERRED_SIZE)
										.addComponent (tfFromVATLow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE).addComponent (labFromVATHigh)
										.addComponent (tfFromVATHigh, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
						.addPreferredGap (LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup (
								pnlFieldsLayout
										.createParallelGroup (GroupLayout.Alignment.LEADING)
										.addGroup (
												pnlFieldsLayout
														.createParallelGroup (GroupLayout.Alignment.BASELINE)
														.addComponent (tfToVATLow, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent (labToVATLow))
										.addGroup (
												pnlFieldsLayout
														.createParallelGroup (GroupLayout.Alignment.TRAILING)
														.addComponent (tfToVATHigh, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent (labToVATHigh))).addContainerGap (28, Short.MAX_VALUE)));

		butOK.setText ("OK");

		butCancel.setText ("Cancel");

		GroupLayout pnlButtonsLayout = new GroupLayout (pnlButtons);
		pnlButtons.setLayout (pnlButtonsLayout);
		// Puts OK after a fixed 154px left gap, then a 48px gap before Cancel. The right gap
		// prefers 145px and stretches when the dialog widens.
		pnlButtonsLayout.setHorizontalGroup (pnlButtonsLayout.createParallelGroup (GroupLayout.Alignment.LEADING).addGroup (
				pnlButtonsLayout.createSequentialGroup ().addGap (154, 154, 154).addComponent (butOK).addGap (48, 48, 48)
						.addComponent (butCancel).addContainerGap (145, Short.MAX_VALUE)));
		// The flexible gap above the baseline-aligned buttons pushes them to the bottom of their
		// panel.
		pnlButtonsLayout.setVerticalGroup (pnlButtonsLayout.createParallelGroup (GroupLayout.Alignment.LEADING).addGroup (
				GroupLayout.Alignment.TRAILING,
				pnlButtonsLayout.createSequentialGroup ().addContainerGap (GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup (
						pnlButtonsLayout.createParallelGroup (GroupLayout.Alignment.BASELINE).addComponent (butOK)
								.addComponent (butCancel)).addContainerGap ()));

		GroupLayout layout = new GroupLayout (getContentPane ());
		getContentPane ().setLayout (layout);
		// Both panels stretch to the full width; the field panel's preferred width of 459px sets
		// the dialog's starting width.
		layout.setHorizontalGroup (layout.createParallelGroup (GroupLayout.Alignment.LEADING).addComponent (pnlButtons,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent (pnlFields,
				GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE));
		// Stacks the field panel over the button panel with an 18px gap, each at its preferred
		// height.
		layout.setVerticalGroup (layout.createParallelGroup (GroupLayout.Alignment.LEADING).addGroup (
				layout.createSequentialGroup ().addComponent (pnlFields, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap (18, 18, 18).addComponent (pnlButtons, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap ()));

		// Sizes the dialog to the preferred sizes worked out by the layouts above.
		pack ();
	}

	/**
	 * Target of the Enter-key listener on tfFromVATLow; it does nothing.
	 */
	private void tfFromVATLowActionPerformed (ActionEvent evt)
	{
	}
}
