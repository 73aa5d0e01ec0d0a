/*
 * Lays out a fixed-size Swing dialog for picking an item: a bold title, a heading label above a
 * labelled combo box, and a row of OK, Nová and Storno buttons. It registers no listeners.
 * ActualPositionCtrl reads the package-private buttons and combo directly, fills the combo with a
 * blank entry and the positions, and decides what each button does. jbInit builds the layout, and
 * the constructor then packs the window to the resulting preferred sizes.
 */
package CZ.taldatec.Application.Billing.GUI;

import java.awt.Dimension;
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

public class ActualPositionDlg extends JDialog {
    JPanel		pnlMain = new JPanel();
    GridBagLayout	gridBagLayout1 = new GridBagLayout();
    JPanel		pnlChoice = new JPanel();
    JPanel		pnlButtons = new JPanel();
    JButton		butCancel = new JButton();
    GridBagLayout	gridBagLayout3 = new GridBagLayout();
    JButton		butOK = new JButton();
    GridLayout		gridLayout2 = new GridLayout();
    JPanel		pnlHeader = new JPanel();
    JLabel		labHeader = new JLabel();
    GridBagLayout	gridBagLayout2 = new GridBagLayout();
    JLabel		labName = new JLabel();
    JComboBox<Object>		cbNames = new JComboBox<Object>();
    /**
     * labPopis is a fixed heading that names the fields shown in each combo entry. It does not
     * change with the selection.
     */
    JLabel		labPopis = new JLabel();
    JButton		butNew = new JButton();


    /**
     * If jbInit throws, the stack trace is printed and an unfinished, unpacked dialog is still
     * returned.
     */
    public ActualPositionDlg(Frame frame, String title, boolean modal) {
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
    public ActualPositionDlg() {
        this(null, "", false);
    }

    void jbInit() throws Exception {

    	
    	// Nastavení komponent
        butCancel.setText("Storno");
        butOK.setText("OK");
        butNew.setToolTipText("Vytvoření nové položky");
        butNew.setText("Nová");
        labHeader.setFont(new Font("Dialog", Font.BOLD, 16));
        labHeader.setToolTipText("");
        labHeader.setHorizontalAlignment(SwingConstants.CENTER);
        labHeader.setText("Vyber položku");
        labName.setToolTipText("");
        labName.setText("Popis :");
        labPopis.setToolTipText("");
        labPopis.setText("Text | Cena BDPH | DPH | Jednotky");
        // Setting both the minimum and preferred size fixes the combo's base width at 255 pixels,
        // whatever text its items have. The ipadx of 148 set below is added on top, so after pack
        // the combo is 255 + 148 = 403 pixels wide.
        cbNames.setMinimumSize(new Dimension(255, 21));
        cbNames.setPreferredSize(new Dimension(255, 21));

        
        // Nastavení panelů
        pnlHeader.setLayout(gridLayout2);
        pnlHeader.add(labHeader, null);
        
        pnlChoice.setToolTipText("");
        pnlChoice.setLayout(gridBagLayout2);
        // labName goes in row 1 and labPopis in row 0 of column 1. Both are anchored WEST with a
        // left inset of 5, so the heading sits directly above the combo, aligned with its left
        // edge.
        pnlChoice.add(labName, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
        pnlChoice.add(cbNames, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 148, 0));
        pnlChoice.add(labPopis, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        
        pnlButtons.setLayout(gridBagLayout3);
        // Column order follows gridx, so the buttons read OK, Nová, Storno from left to right even
        // though Nová is added last. Unlike the customer dialog, these buttons get no extra
        // padding.
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlButtons.add(butCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlButtons.add(butNew, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        
        pnlMain.setLayout(gridBagLayout1);
        pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
        pnlMain.add(pnlChoice, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        // Nothing occupies row 2, so it takes no height and the button row sits right under the
        // choice panel.
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));


        // This is called before the constructor's pack, so the size pack computes is the size the
        // user keeps.
        this.setResizable(false);
        this.getContentPane().add(pnlMain);
    }
}
