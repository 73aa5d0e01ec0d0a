/*
 * Builds a fixed-size dialog that shows the application title, the version text and a link-style
 * button, with an OK button below. The constructor runs jbInit and then pack, so the size comes
 * from the preferred sizes of three stacked panels: header, info and buttons. The dialog attaches
 * no listeners of its own, so anything that reacts to OK or to the link button must register on
 * the package-private fields.
 */
package CZ.taldatec.Application.Billing.GUI;

import CZ.taldatec.Application.Billing.BillingGlobals;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Modal view with information about the application; AboutCtrl reads its package-private buttons
 * directly.
 */
public class AboutDlg extends JDialog {

    JPanel			pnlMain = new JPanel();
    GridBagLayout	gridBagLayout1 = new GridBagLayout();
    JPanel			pnlHeader = new JPanel();
    GridLayout		gridLayout2 = new GridLayout();
    JLabel			labHeader = new JLabel();
    JPanel			pnlInfo = new JPanel();
    GridBagLayout	gridBagLayout2 = new GridBagLayout();
    JLabel			labVersion = new JLabel();
    /**
     * The string passed here is also shown, underlined, as the button text.
     */
    LinkButton		linkBut = new LinkButton("http://www.taldatec.cz");
    JPanel			pnlButtons = new JPanel();
    GridBagLayout	gridBagLayout3 = new GridBagLayout();
    JButton			butOK = new JButton();


    /**
     * Konstruktor dialogu
     */
    public AboutDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            // If jbInit throws, the trace is printed and pack is skipped.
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
        // Title and version come from the shared constants, so callers pass only owner, title bar
        // text and modality.
        labHeader.setText(BillingGlobals.TITLE);
        labVersion.setText("Verze : " + BillingGlobals.VERSION);
        linkBut.setToolTipText("Otevřít stránky v prohlížeči");
        butOK.setText("OK");

        // Nastavení panelů
        pnlHeader.setLayout(gridLayout2);
        pnlHeader.add(labHeader, null);

        pnlInfo.setLayout(gridBagLayout2);
        pnlInfo.add(labVersion, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        pnlInfo.add(linkBut, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        pnlButtons.setLayout(gridBagLayout3);
        // An ipadx of 10 makes OK 10 pixels wider than its minimum width.
        pnlButtons.add(butOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));

        pnlMain.setLayout(gridBagLayout1);
        // Weight x 1.0 with fill NONE lets the single column take any extra width while each panel
        // keeps its preferred size, centred horizontally.
        pnlMain.add(pnlHeader, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 20, 10, 20), 0, 0));
        pnlMain.add(pnlInfo, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 0, 0));
        pnlMain.add(pnlButtons, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(10, 20, 10, 20), 0, 0));

        // Not resizable, so the packed size stays final.
        this.setResizable(false);
        this.getContentPane().add(pnlMain);
    }
}
