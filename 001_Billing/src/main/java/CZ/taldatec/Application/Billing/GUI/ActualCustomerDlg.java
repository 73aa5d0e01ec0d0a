/*
 * Lays out a fixed-size Swing dialog with a bold title, a labelled combo box and a row of OK, Nový
 * and Storno buttons. It registers no listeners and adds no combo items, so a controller must do
 * both. The constructor builds the layout in jbInit and then packs the window to the preferred
 * sizes of its panels.
 */
package CZ.taldatec.Application.Billing.GUI;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Modal view for choosing a customer; CustomerSelectCtrl reads its package-private buttons and
 * combo directly.
 */
public class ActualCustomerDlg extends JDialog {

    /**
     * pnlMain is the only child of the content pane, and jbInit places the header, choice and
     * button panels on it.
     */
    JPanel			pnlMain = new JPanel();
    GridBagLayout	gridBagLayout1 = new GridBagLayout();
    JPanel			pnlChoice = new JPanel();
    JPanel			pnlButtons = new JPanel();
    JButton			butCancel = new JButton();
    GridBagLayout	gridBagLayout3 = new GridBagLayout();
    JButton			butOK = new JButton();
    GridLayout		gridLayout2 = new GridLayout();
    JPanel			pnlHeader = new JPanel();
    JLabel			labHeader = new JLabel();
    GridBagLayout	gridBagLayout2 = new GridBagLayout();
    JLabel			labName = new JLabel();
    JComboBox<Object>		cbNames = new JComboBox<Object>();
    JButton			butNew = new JButton();
    

    /**
     * If jbInit throws, the stack trace is printed and the dialog is still returned, but only
     * partly built and not packed.
     */
    public ActualCustomerDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Creates a dialog with no owner, an empty title and no modality.
     */
    public ActualCustomerDlg() {
        this(null, "", false);
    }
    
    void jbInit() throws Exception {

    	
    	// Nastavení komponent
        butCancel.setText("Storno");
        butOK.setText("OK");
        labHeader.setFont(new Font("Dialog", Font.BOLD, 16));
        labHeader.setToolTipText("");
        labHeader.setHorizontalAlignment(SwingConstants.CENTER);
        labHeader.setText("Vyberte odběratele");
        labName.setToolTipText("");
        labName.setText("Jméno :");
        butNew.setToolTipText("Vytvoření nového odběratele");
        butNew.setText("Nový");
               
        
        // Nastavení panelů
        pnlHeader.setLayout(gridLayout2);
        pnlHeader.add(labHeader, null);
        
        pnlChoice.setToolTipText("");
        pnlChoice.setLayout(gridBagLayout2);
        // The label is in column 0 and the combo is in column 4. GridBagLayout gives the empty
        // columns 1 to 3 no width, so the combo sits right next to the label.
        pnlChoice.add(labName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        // ipadx adds 148 pixels to the combo's preferred width, and the right inset leaves 10
        // pixels before the panel edge.
        pnlChoice.add(cbNames, new GridBagConstraints(4, 0, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 148, 0));
        
        pnlButtons.setLayout(gridBagLayout3);
        // The left-to-right order comes from gridx, not from the order of the add calls: OK is in
        // column 0, Nový in 1 and Storno in 2.
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
        pnlButtons.add(butCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
        pnlButtons.add(butNew, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
        
        pnlMain.setLayout(gridBagLayout1);
        pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
        pnlMain.add(pnlChoice, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        // Nothing occupies row 2, so that row takes no height and the buttons sit directly below
        // the choice row.
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));

        
        this.setResizable(false);
        this.getContentPane().add(pnlMain);
    }
    
	
}
