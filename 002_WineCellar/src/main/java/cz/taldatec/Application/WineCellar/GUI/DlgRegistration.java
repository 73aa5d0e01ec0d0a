/*
 * Builds a registration dialog from Swing components. A bordered root panel holds a header above a
 * row with two buttons. The header has a read-only text pane with contact paragraphs, and below it
 * a small grid with the registration-key field and the registered-to name. The constructor runs
 * jbInit and then pack, so the window takes its size from the fixed preferred sizes set there. The
 * name label is filled once, from the state returned by WineCellarMain.getGlobal(), when jbInit
 * runs. The key field and the name label are public, and no listener is attached to the buttons or
 * the field within this class.
 */
package cz.taldatec.Application.WineCellar.GUI;

import cz.taldatec.Application.WineCellar.WineCellarMain;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DlgRegistration extends JDialog {
    JPanel pnlRoot = new JPanel();
    GridBagLayout layoutRoot = new GridBagLayout();
    JPanel pnlButtons = new JPanel();
    GridBagLayout layoutButtons = new GridBagLayout();
    JButton butOK = new JButton();
    JPanel pnlHeader = new JPanel();
    JButton butCancel = new JButton();
    /**
     * Public, so code outside the class can read the typed key or preset it; jbInit only sets its
     * sizes and clears its text.
     */
    public JTextField tfRegister = new JTextField();
    JLabel labRegister = new JLabel();
    GridBagLayout layoutHeader = new GridBagLayout();
    JTextPane jtpRegText = new JTextPane();
    JLabel labRegTo = new JLabel();
    /**
     * Public like tfRegister; jbInit sets its text from the global registration state, and outside
     * code can overwrite it later.
     */
    public JLabel labRegToName = new JLabel();
    JPanel pnlText = new JPanel();
    /**
     * Null until jbInit creates the titled line border for the root panel.
     */
    Border border;
    JPanel pnlRegInfo = new JPanel();
    GridBagLayout layoutRegInfo = new GridBagLayout();
    GridBagLayout layoutText = new GridBagLayout();

    /**
     * If jbInit throws, the stack trace is printed and pack is skipped, so the dialog is still
     * returned but may be partly built and unsized.
     */
    public DlgRegistration(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No owner frame, an empty title and non-modal.
     */
    public DlgRegistration() {
        this(null, "", false);
    }
    void jbInit() throws Exception {
        // The paragraphs are joined by concatenation, each followed by a blank line from the two
        // newlines, and the result is set on the text pane further down.
        String text = "";
        border = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),
                                  " Registrace ");

        pnlRoot.setLayout(layoutRoot);
        butOK.setText("OK");
        butCancel.setText("Storno");
        labRegister.setFont(new Font("Dialog", Font.BOLD, 11));
        labRegister.setRequestFocusEnabled(true);
        labRegister.setText("Registra\u010dn\u00ed kl\u00ed\u010d: ");
        // Minimum and preferred are both 150x21; GridBagLayout uses the preferred size when space
        // allows and the minimum when not, and the HORIZONTAL fill below widens the field to its
        // cell.
        tfRegister.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        tfRegister.setMinimumSize(new Dimension(150, 21));
        tfRegister.setPreferredSize(new Dimension(150, 21));
        tfRegister.setToolTipText("");
        tfRegister.setText("");
        text = "Pokud si chcete tento program zaregistrovat, kontaktujte nás prosím na email adrese: \n\n";
        text = text + "registration@vyvojari.example \n\n";
        text = text +
               "Pokud budete mít připomínky k funkčnosti, případně nápady na její vylepšení, kontaktujte nás na email adrese: \n\n";
        text = text + "info@vyvojari.example \n\n";
        text = text + "Děkujeme, vývojářský tým Acme";
        jtpRegText.setFont(new Font("Dialog", Font.BOLD, 12));
        jtpRegText.setMinimumSize(new Dimension(350, 240));
        jtpRegText.setPreferredSize(new Dimension(350, 240));
        // Read-only, so the contact text can be selected but not changed by the user.
        jtpRegText.setEditable(false);
        jtpRegText.setText(text);
        labRegTo.setFont(new Font("Dialog", Font.BOLD, 11));
        labRegTo.setText("Registrováno na: ");
        // When registered() is true the label shows the name and the surname joined by one space;
        // a null part would appear as the word null through string concatenation. Otherwise the
        // fixed unregistered text is shown.
        if (WineCellarMain.getGlobal().registered())
             labRegToName.setText("" + WineCellarMain.getGlobal().getRegName() + " " + WineCellarMain.getGlobal().getRegSurname());
        else labRegToName.setText("Neregistrováno");


        // The same 150x21 for minimum, preferred and maximum keeps the label a fixed size, so a
        // long name is cut off by the label instead of widening the grid.
        labRegToName.setMaximumSize(new Dimension(150, 21));
        labRegToName.setMinimumSize(new Dimension(150, 21));
        labRegToName.setPreferredSize(new Dimension(150, 21));
        pnlRoot.setBorder(border);
        // The 400x360 root leaves room for the 300-high header and the 40-high button row, 340 in
        // all, plus the 5-pixel inset under the buttons and the titled border.
        pnlRoot.setMinimumSize(new Dimension(400, 360));
        pnlRoot.setPreferredSize(new Dimension(400, 360));
        pnlButtons.setMinimumSize(new Dimension(360, 40));
        pnlButtons.setPreferredSize(new Dimension(360, 40));
        pnlHeader.setMinimumSize(new Dimension(360, 300));
        pnlHeader.setPreferredSize(new Dimension(360, 300));

        // The text panel at 240 high and the info panel at 60 high add up to the header's 300, and
        // both match the 350 width of the text pane.
        pnlText.setMinimumSize(new Dimension(350, 240));
        pnlText.setPreferredSize(new Dimension(350, 240));
        pnlText.setToolTipText("");
        pnlText.setLayout(layoutText);
        pnlRegInfo.setLayout(layoutRegInfo);
        pnlRegInfo.setMinimumSize(new Dimension(350, 60));
        pnlRegInfo.setPreferredSize(new Dimension(350, 60));
        getContentPane().add(pnlRoot);
        // The root grid has two rows: the header (row 0) above the buttons (row 1).
        pnlRoot.add(pnlButtons,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(0, 0, 5, 0), 0, 0));
        pnlRoot.add(pnlHeader,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        pnlButtons.setLayout(layoutButtons);
        // OK sits in column 0 and the cancel button in column 1; with zero weights and NONE fill
        // both keep their preferred sizes.
        pnlButtons.add(butOK,
                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(5, 5, 0, 0), 0, 0));
        pnlButtons.add(butCancel,
                       new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(5, 5, 0, 0), 0, 0));
        pnlHeader.setLayout(layoutHeader);
        // The text panel and the text pane stretch to fill their cells.
        pnlHeader.add(pnlText,
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
        pnlText.add(jtpRegText,
                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                              new Insets(5, 5, 0, 0), 0, 0));
        // Inside, the HORIZONTAL fill stretches each label and field across
        // its cell.
        pnlHeader.add(pnlRegInfo,
                      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                                             new Insets(0, 0, 0, 0), 0, 0));
        // Placement comes from gridx and gridy, not from the order of the add calls: row 0 holds
        // the key label and field, row 1 the registered-to label and name.
        pnlRegInfo.add(labRegTo,
                       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 0, 0), 0, 0));
        pnlRegInfo.add(tfRegister,
                       new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 0, 0), 0, 0));
        // The name takes the rest of row 1.
        pnlRegInfo.add(labRegToName,
                       new GridBagConstraints(1, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 0, 0), 0, 0));
        // Though added last, the key label lands at column 0, row 0, to the left of the key field.
        pnlRegInfo.add(labRegister,
                       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 0, 0), 0, 0));
    }
}
