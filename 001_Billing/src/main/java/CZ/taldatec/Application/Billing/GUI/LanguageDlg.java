/*
 * Shows a small fixed-size dialog with a header, a combo of language and currency choices, and an
 * OK button. The caller creates it, calls showDlg and then reads getSelectedLanguage. Pressing OK
 * disposes the dialog. Closing it some other way leaves the combo on its current entry, which is
 * the first one if the user changed nothing. The title bar always shows BillingGlobals.TITLE;
 * callers choose only owner and modality.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingGlobals;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Modalni dialog pro vyber jazyka ( verze ) aplikace pri spusteni.
 */
public class LanguageDlg extends JDialog {

    JPanel			pnlMain = new JPanel();
    GridBagLayout	gridBagLayout1 = new GridBagLayout();
    JPanel			pnlHeader = new JPanel();
    GridLayout		gridLayout2 = new GridLayout();
    JLabel			labHeader = new JLabel();
    JPanel			pnlChoice = new JPanel();
    GridBagLayout	gridBagLayout2 = new GridBagLayout();
    JLabel			labLanguage = new JLabel();
    /**
     * The texts must match the ones BillingGlobals.setBundle compares against.
     */
    JComboBox<String>	cbLanguage = new JComboBox<String>(new String[] {
            "CZ [CZK]", "SK [EUR]", "DE [EUR]", "EN [CZK]", "EN [EUR]", "CZ [EUR]" });
    JPanel			pnlButtons = new JPanel();
    GridBagLayout	gridBagLayout3 = new GridBagLayout();
    JButton			butOK = new JButton();


    /**
     * Konstruktor dialogu
     */
    public LanguageDlg(Frame frame, boolean modal) {
        // The title is fixed here, unlike the other dialogs, which take it as a parameter.
        super(frame, BillingGlobals.TITLE, modal);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {

        // Nastavení komponent
        labHeader.setFont(new Font("Dialog", Font.BOLD, 16));
        labHeader.setHorizontalAlignment(SwingConstants.CENTER);
        labHeader.setText("Vyberte jazyk a měnu");
        labLanguage.setText("Jazyk :");
        butOK.setText("OK");
        // OK only closes the dialog; the choice is read afterwards through getSelectedLanguage.
        butOK.addActionListener(new ActionListener() {
            // The listener calls dispose rather than setVisible(false). The combo stays readable
            // afterwards because it is still a field of this object.
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        // Nastavení panelů
        pnlHeader.setLayout(gridLayout2);
        pnlHeader.add(labHeader, null);

        pnlChoice.setLayout(gridBagLayout2);
        pnlChoice.add(labLanguage, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // An ipadx of 40 widens the combo 40 pixels beyond its minimum width, and the right inset
        // of 10 keeps it off the dialog edge.
        pnlChoice.add(cbLanguage, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 40, 0));

        pnlButtons.setLayout(gridBagLayout3);
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));

        pnlMain.setLayout(gridBagLayout1);
        // Weight x 1.0 with fill NONE centres each of the three panels horizontally at its
        // preferred size.
        pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));
        pnlMain.add(pnlChoice, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 5, 10, 5), 0, 0));

        this.setResizable(false);
        this.getContentPane().add(pnlMain);
    }

    /**
     * Zobrazí dialog uprostřed obrazovky; u modálního dialogu se vrací až po jeho zavření
     */
    public void showDlg() {
        setLocationRelativeTo(null);
        // For a modeless dialog setVisible returns at once, so an immediate getSelectedLanguage
        // would read the first entry, not the user's choice.
        setVisible(true);
    }

    /**
     * Vrací vybraný jazyk
     */
    public String getSelectedLanguage() {
        // The combo holds only String items, so the cast holds; if the selection were cleared,
        // this would return null.
        return (String) cbLanguage.getSelectedItem();
    }
}
