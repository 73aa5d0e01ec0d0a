/*
 * Builds the main window of a wine cellar program and reacts to it. The window has a menu bar and
 * toolbar, a left side with a regal combo box, a table of that regal's boxes and a table of the
 * chosen box's bottles, and a right side of read-only fields and a photo area for one bottle.
 * Every menu item, toolbar button and the combo box report to actionPerformed, which picks a
 * private handler by event source; most handlers open a Ctrl dialog and, unless it was canceled,
 * write the result into the shared data and rebuild a table. All data sits behind
 * WineCellarMain.getGlobal(): the storages with one active storage, the copied-bottle list, the
 * drunken-bottle list, settings and registration state, and the chosen box is found by the name
 * kept in tfBunky. Actions unlock step by step (regal chosen, then box, then bottle), and each
 * step ends with setMenuEnabled, which masks the result by registration and remaining trial days.
 */
package cz.taldatec.Application.WineCellar;

import cz.taldatec.Application.WineCellar.Data.Bottle;
import cz.taldatec.Application.WineCellar.Data.Photo;
import cz.taldatec.Application.WineCellar.Data.Storage;
import cz.taldatec.Application.WineCellar.Data.StorageBox;
import cz.taldatec.Application.WineCellar.GUI.CtrlAbout;
import cz.taldatec.Application.WineCellar.GUI.CtrlBottle;
import cz.taldatec.Application.WineCellar.GUI.CtrlList;
import cz.taldatec.Application.WineCellar.GUI.CtrlPlacement;
import cz.taldatec.Application.WineCellar.GUI.CtrlRegistration;
import cz.taldatec.Application.WineCellar.GUI.CtrlSearch;
import cz.taldatec.Application.WineCellar.GUI.CtrlSettings;
import cz.taldatec.Application.WineCellar.GUI.CtrlStorage;
import cz.taldatec.Application.WineCellar.GUI.CtrlStorageBox;
import cz.taldatec.Application.WineCellar.GUI.WineCellarTableModel;
import cz.taldatec.Application.WineCellar.Tools.WineCellarFileFilter;
import cz.taldatec.Application.WineCellar.Tools.WineCellarMouseListener;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The frame is its own ActionListener, so one actionPerformed serves every menu item, toolbar
 * button and the regal combo registered in initListeners.
 */
public class WineCellarFrame extends JFrame implements ActionListener {
	/**
	 * Set from getContentPane in initComponets; its only child is the scroll pane _spMain, placed
	 * in the BorderLayout centre.
	 */
	JPanel _contentPane;
	
	/**
	 * Panel tree as assembled in initComponets: _pnlMain holds the toolbar and _pnlOverview, which
	 * holds _pnlWineCellar (regals over boxes) on the left and _pnlBottlePlus with the bottle
	 * detail sub-panels on the right.
	 */
	JPanel _pnlOverview				= new JPanel();
	JPanel _pnlRegals				= new JPanel();
	JPanel _pnlBoxes				= new JPanel();
	JPanel _pnlBottle				= new JPanel();
	JPanel _pnlWineCellar			= new JPanel();
	JPanel _pnlBottleHead			= new JPanel();
	JPanel _pnlBottlePlus			= new JPanel();
	JPanel _pnlDenomination			= new JPanel();
	JPanel _pnlPhoto				= new JPanel();
	/**
	 * Has no child components; paint draws the current bottle photo directly onto this panel's
	 * graphics.
	 */
	JPanel _pnlPhotoView			= new JPanel();
	JPanel _pnlPhotoAndDenomination = new JPanel();
	JPanel _pnlPlacement			= new JPanel();
	JPanel _pnlArchive				= new JPanel();
	JPanel _pnlPurchase				= new JPanel();
	JPanel _pnlMain		 			= new JPanel();
	
	/**
	 * Where a menu item has a toolbar button for the same action, actionPerformed treats the pair
	 * as one source and their enabled states are switched together.
	 */
	JMenuBar _menuBar 				= new JMenuBar();
	JMenu _menuFile 				= new JMenu();
	JMenuItem _menuFileExit 		= new JMenuItem();
	JMenu _menuHelp 				= new JMenu();
	JMenuItem _menuHelpAbout 		= new JMenuItem();
	JMenuItem _menuHelpRegister 	= new JMenuItem();
	JMenu _menuRegals 				= new JMenu();
	JMenuItem _menuRegalNew 		= new JMenuItem();
	JMenuItem _menuRegalEdit 		= new JMenuItem();
	JMenuItem _menuRegalDelete 		= new JMenuItem();
	JMenu _menuBottle 				= new JMenu();
	JMenuItem _menuBottleNew 		= new JMenuItem();
	JMenuItem _menuBottleCopy 		= new JMenuItem();
	JMenuItem _menuBottlePaste 		= new JMenuItem();
	JMenuItem _menuBottleEdit 		= new JMenuItem();
	JMenuItem _menuBottleDelete 	= new JMenuItem();
	JMenuItem _menuBottlePlacement  = new JMenuItem();
	JMenu _menuTools 				= new JMenu();
	JMenuItem _menuToolSearch 		= new JMenuItem();
	JMenuItem _menuToolPrint 		= new JMenuItem();
	JMenuItem _menuToolList 		= new JMenuItem();
	JMenuItem _menuToolListDrunken 	= new JMenuItem();
	JMenuItem _menuToolImport 		= new JMenuItem();
	JMenuItem _menuToolSettings 	= new JMenuItem();
	JToolBar _toolBar 				= new JToolBar();
	JButton _butRegalNew 			= new JButton();
	JButton _butRegalEdit 			= new JButton();
	JButton _butRegalDelete 		= new JButton();
	JButton _butBottleNew  			= new JButton();
	JButton _butBottleCopy 			= new JButton();
	JButton _butBottlePaste 		= new JButton();
	JButton _butBottleEdit 			= new JButton();
	JButton _butBottleDelete 		= new JButton();
	JButton _butToolSearch 			= new JButton();
	JButton _butBottlePlacement	    = new JButton();
	JButton _butFileExit 			= new JButton();
	
	/**
	 * Toolbar icons and the window icon, loaded from class-path resources next to this class in
	 * initComponets.
	 */
	ImageIcon imgNR;
	ImageIcon imgER;
	ImageIcon imgZR;
	ImageIcon imgNL;
	ImageIcon imgKL;
	ImageIcon imgVL;
	ImageIcon imgZL;
	ImageIcon imgEL;
	ImageIcon imgEnd;
	ImageIcon imgHled; 
	ImageIcon imgUmisteni; 
	ImageIcon imgHrozen;
	
	JLabel lRegaly			= new JLabel();
	JLabel lInfo 			= new JLabel();
	JLabel lBunky			= new JLabel();
	JLabel lLahve 			= new JLabel();
	/**
	 * Holds a blank first entry followed by the storage names; a selection change, including one
	 * made by code, runs changeRegal through actionPerformed.
	 */
	JComboBox cbRegaly		= new JComboBox();
	/**
	 * Read-only field holding the name of the chosen box; refreshTableBottles is the only code
	 * here that writes it, and the bottle handlers pass its text to getStorageBox of the active
	 * storage.
	 */
	JTextField tfBunky		= new JTextField();
	JScrollPane _scBoxes 	= new JScrollPane();
	JScrollPane _scBottles 	= new JScrollPane();
	
	/**
	 * Wraps _pnlMain so the whole layout scrolls when the window is smaller than the panel's
	 * preferred size.
	 */
	JScrollPane _spMain = new JScrollPane();
	
	/**
	 * Refilling a table creates a new WineCellarTableModel, stores it in the matching model field
	 * and sets it on the table, so the field and the table stay paired after each refill.
	 */
	JTable _tabBoxes = new JTable();
	WineCellarTableModel _tabModelBoxes = new WineCellarTableModel();
	JTable _tabBottles = new JTable();
	WineCellarTableModel _tabModelBottles = new WineCellarTableModel();
	
	/**
	 * Fixed pixel sizes used as minimum and preferred sizes; since every GridBagConstraints here
	 * uses fill NONE and zero weights, components keep these sizes instead of stretching.
	 */
	Dimension _dimPanelSmall		 		= new Dimension(280,115);
	Dimension _dimPanelSmallest		 		= new Dimension(280, 80);
	Dimension _dimPanelPul 					= new Dimension(300,320);
	Dimension _dimPanelHodnoceni 			= new Dimension(390,220);
	Dimension _dimPanelPhoto 				= new Dimension(190,220);
	Dimension _dimPanelPhotoView 			= new Dimension(180,180);
	Dimension _dimPanelPhotoAndDenomination = new Dimension(580,240);
	Dimension _dimPanelHead 				= new Dimension(580,110);
	Dimension _dimPanelMain 				= new Dimension(1200,800);
	Dimension _dimRegaly 					= new Dimension(490,240);
	Dimension _dimBoxy 						= new Dimension(490,420);
	Dimension _dimPnlMain 					= new Dimension(1120,730);
	Dimension _dimPnlMin 					= new Dimension(800,600);
	Dimension _dimPnlPrehled 				= new Dimension(920,680);
	Dimension _dimVinoteka 					= new Dimension(540,700);
	Dimension _dimLahevPlus 				= new Dimension(600,700);
	Dimension _dimTF 						= new Dimension(200,21);
	Dimension _dimTFHod 					= new Dimension(280,21);
	Dimension _dimTF2 						= new Dimension(80,21);
	Dimension _dimLB 						= new Dimension(60,15);
	Dimension _dimLB2 						= new Dimension(25,15);
	Dimension _dimLB3 						= new Dimension(75,15);
	Dimension _dimList 						= new Dimension(380,200);
	Dimension _dimSPBoxy 					= new Dimension(400,200);
	Dimension _dimSPLahve 					= new Dimension(400,400);
	
	/**
	 * Labels for the bottle detail side; their texts are set once in initComponets.
	 */
	JLabel lKategorie 	= new JLabel();
	JLabel lNazev 		= new JLabel();
	JLabel lTyp 		= new JLabel();
	JLabel lVhodne 		= new JLabel();
	JLabel lBarva 		= new JLabel();
	JLabel lChut 		= new JLabel();
	JLabel lVune 		= new JLabel();
	JLabel lOdruda 		= new JLabel();
	JLabel lPrivlastek 	= new JLabel();
	JLabel lRocnik 		= new JLabel();
	JLabel lProducent 	= new JLabel();
	JLabel lOblast 		= new JLabel();
	JLabel lPodoblast 	= new JLabel();
	JLabel lObec 		= new JLabel();
	JLabel lTrat 		= new JLabel();
	JLabel lObjem 		= new JLabel();
	JLabel lAkohol 		= new JLabel();
	JLabel lSarze 		= new JLabel();
	JLabel lZeme 		= new JLabel();
	JLabel lHodnoceni 	= new JLabel();
	JLabel lKyseliny 	= new JLabel();
	JLabel lCukr 		= new JLabel();
	JLabel lKralVin 	= new JLabel();
	JLabel lMedaile 	= new JLabel();
	JLabel lBoxRada 	= new JLabel();
	JLabel lBoxSloupec 	= new JLabel();
	JLabel lDobaOd 		= new JLabel();
	JLabel lTeplotaOd 	= new JLabel();
	JLabel lVlhkostOd 	= new JLabel();
	JLabel lDobaDo 		= new JLabel();
	JLabel lTeplotaDo 	= new JLabel();
	JLabel lVlhkostDo 	= new JLabel();
	JLabel lKdy 		= new JLabel();
	JLabel lKde 		= new JLabel();
	JLabel lCena 		= new JLabel();
	
	/**
	 * Read-only detail fields; fillPanelBottle fills them from the chosen bottle or clears them
	 * all when no row is selected.
	 */
	JTextField tfKategorie 		= new JTextField();
	JTextField tfNazev 			= new JTextField();
	JTextField tfTyp 			= new JTextField();
	JTextField tfVhodne 		= new JTextField();
	JTextField tfChut 			= new JTextField();
	JTextField tfVune 			= new JTextField();
	JTextField tfOdruda 		= new JTextField();
	JTextField tfPrivlastek 	= new JTextField();
	JTextField tfBarva 			= new JTextField();
	JTextField tfProducent 		= new JTextField();
	JTextField tfOblast 		= new JTextField();
	JTextField tfPodoblast 		= new JTextField();
	JTextField tfObec 			= new JTextField();
	JTextField tfTrat 			= new JTextField();
	JTextField tfObjem 			= new JTextField();
	JTextField tfAlkohol 		= new JTextField();
	JTextField tfRocnik 		= new JTextField();
	JTextField tfSarze 			= new JTextField();
	JTextField tfZeme 			= new JTextField();
	JTextField tfHodnoceni 		= new JTextField();
	JTextField tfKyseliny 		= new JTextField();
	JTextField tfCukr 			= new JTextField();
	JTextField tfKralVin 		= new JTextField();
	JTextField tfMedaile 		= new JTextField();
	JTextField tfBoxRada 		= new JTextField();
	JTextField tfBoxSloupec 	= new JTextField();
	JTextField tfDobaOd 		= new JTextField();
	JTextField tfTeplotaOd 		= new JTextField();
	JTextField tfVlhkostOd 		= new JTextField();
	JTextField tfDobaDo 		= new JTextField();
	JTextField tfTeplotaDo 		= new JTextField();
	JTextField tfVlhkostDo 		= new JTextField();
	JTextField tfKdy 			= new JTextField();
	JTextField tfKde 			= new JTextField();
	JTextField tfCena 			= new JTextField();
	
	/**
	 * Each GridBagLayout instance is set on several panels; GridBagLayout keeps its constraints
	 * per component, and every component here sits in just one panel.
	 */
	GridBagLayout _gridBagLayout1 = new GridBagLayout();
	GridBagLayout _gridBagLayout2 = new GridBagLayout();
	BorderLayout _borderLayout1 = new BorderLayout();
	BorderLayout _borderLayout2 = new BorderLayout();
	/**
	 * Created as empty borders in initComponets.
	 */
	Border _border1;
	Border _border2;
	Border _border3;
	Border _border4;
	Border _border5;
	/**
	 * Titles are set in initComponets; numbers 3 to 9 also draw a white one-pixel line.
	 */
	TitledBorder _titledBorder1;
	TitledBorder _titledBorder2;
	TitledBorder _titledBorder3;
	TitledBorder _titledBorder4;
	TitledBorder _titledBorder5;
	TitledBorder _titledBorder6;
	TitledBorder _titledBorder7;
	TitledBorder _titledBorder8;
	TitledBorder _titledBorder9;
	
	/**
	 * One listener instance, built with this frame, is attached to both the box table and the
	 * bottle table.
	 */
	WineCellarMouseListener _mouseListener = new WineCellarMouseListener(this);
	/**
	 * Photo of the bottle shown on the right, or null when none is chosen; fillPanelBottle sets it
	 * and paint draws it.
	 */
	Photo _photo = null;
	
  /**
   * Construct the frame
   */
	public WineCellarFrame(){
		// Enabling window events makes processWindowEvent receive WINDOW_CLOSING even though no
		// WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// The order matters: components must exist before listeners are attached, and because the
		// combo listener is attached before setComboRegals fills the combo, the fill already runs
		// changeRegal and sets the initial button states.
		try{
		  initComponets();
		  initListeners();      
		  setComboRegals();      
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Chooses the Czech plural of "day" from the last digit of the remaining days: 1 gives "den",
	 * 2 to 4 give "dny", and 0 or 5 to 9 as well as 11 to 14 give "dnů". For example, 21 gives
	 * "den", 23 gives "dny", 12 and 25 give "dnů". Exactly 0 remaining days shows the expired text
	 * instead.
	 */
	public void setRegistrationTitle(){
		// A registered copy gets the plain title, whatever the day count says.
		if (WineCellarMain.getGlobal().registered()){
			this.setTitle("Vinotéka 2009");
		}else{
			// Zero remaining days replaces the count with the notice that the registration period
			// has run out.
			if (WineCellarMain.getGlobal().getRestOfDays() == 0){
				this.setTitle("Vinotéka 2009 - neregistrovaná demoverze, již uplynula doba pro registraci");
			}else{
				// The last digit must be 1 to 4 to take this branch, and 11 to 14 read "dnů".
				if (WineCellarMain.getGlobal().getRestOfDays() % 10 <= 4 && WineCellarMain.getGlobal().getRestOfDays() % 10 != 0 && WineCellarMain.getGlobal().getRestOfDays() % 100 / 10 != 1){
					// Inside this branch the last digit is 1 to 4, so a digit above 1 means 2 to 4
					// and takes dny; for example 34 gives dny and 41 gives den.
					if (WineCellarMain.getGlobal().getRestOfDays() % 10 > 1){
						this.setTitle("Vinotéka 2009 - neregistrovaná demoverze, zbývá: " + 
									  WineCellarMain.getGlobal().getRestOfDays() + " dny");
					}else if (WineCellarMain.getGlobal().getRestOfDays() % 10 == 1){
						this.setTitle("Vinotéka 2009 - neregistrovaná demoverze, zbývá: " + 					
									  WineCellarMain.getGlobal().getRestOfDays() + " den");
					}
				}else{
					// Every other count takes dnů; for example 5, 10, 11 and 112 all end up here,
					// 112 because its tens digit is 1.
					this.setTitle("Vinotéka 2009 - neregistrovaná demoverze, zbývá: " + 
								   WineCellarMain.getGlobal().getRestOfDays() + " dnů");
				}
			}
		}
	}

	// Invoked when an action occurs
	public void actionPerformed(ActionEvent e){
		// Sources are compared with equals, which these Swing components inherit from Object, so
		// each test matches one particular item or button; the first match wins and a source with
		// no branch does nothing.
		if (e.getSource().equals(_menuFileExit) || e.getSource().equals(_butFileExit)){
			fileExit(e);
		}else if (e.getSource().equals(_menuHelpAbout)){
			helpAbout(e);
		}else if (e.getSource().equals(_menuHelpRegister)){
			helpRegister(e);
		}else if (e.getSource().equals(_menuRegalNew) || e.getSource().equals(_butRegalNew)){
			regalNew(e);
		}else if (e.getSource().equals(_menuRegalEdit) || e.getSource().equals(_butRegalEdit)){
			regalEdit(e);
		}else if (e.getSource().equals(_menuRegalDelete) || e.getSource().equals(_butRegalDelete)){
			regalDelete(e);
		}else if (e.getSource().equals(_menuBottleNew) || e.getSource().equals(_butBottleNew)){
			bottleNew(e);
		}else if (e.getSource().equals(_menuBottleCopy) || e.getSource().equals(_butBottleCopy)){
			bottleCopy(e);
		}else if (e.getSource().equals(_menuBottlePaste) || e.getSource().equals(_butBottlePaste)){
			bottlePaste(e);
		}else if (e.getSource().equals(_menuBottleEdit) || e.getSource().equals(_butBottleEdit)){
			bottleEdit(e);
		}else if (e.getSource().equals(_menuBottleDelete) || e.getSource().equals(_butBottleDelete)){
			bottleDelete(e);
		}else if (e.getSource().equals(_menuToolPrint)){
			toolOverviewAll(e);
		}else if (e.getSource().equals(_menuToolList)){
			toolOverviewOldOnly(e);
		}else if (e.getSource().equals(_menuToolListDrunken)){
			toolOverviewDrunkenOnly(e);
		}else if (e.getSource().equals(_menuToolSearch) || e.getSource().equals(_butToolSearch)){
			toolSearch(e);
		}else if (e.getSource().equals(_menuToolImport)){
			toolImport(e);
		}else if (e.getSource().equals(_menuToolSettings)){
			toolSettings(e);
		}else if (e.getSource().equals(_menuBottlePlacement) || e.getSource().equals(_butBottlePlacement)){
			bottlePlacement(e);
		}else if (e.getSource().equals(cbRegaly)){
			// The combo fires not only on user choice but also when code adds the first item,
			// calls setSelectedIndex, removes the selected item or calls removeAllItems, so
			// changeRegal also runs during setup, import and regal deletion.
			changeRegal(e);
		}
		
	}

	/**
	 * Returns the table object itself, so callers see its current model and selection.
	 */
	public JTable getTableBottles(){
		return _tabBottles;
	}	

	/**
	 * Returns the box table object itself, with its current model and single-row selection.
	 */
	public JTable getTableBoxes(){
		return _tabBoxes;
	}	

	//Component initialization
	private void initComponets() throws Exception{
		// JFrame's default content pane is a JPanel, which is what this cast expects.
		_contentPane = (JPanel) getContentPane();
		_border1 = BorderFactory.createEmptyBorder();
		_border2 = BorderFactory.createEmptyBorder();
		_border3 = BorderFactory.createEmptyBorder();
		_border4 = BorderFactory.createEmptyBorder();
		_border5 = BorderFactory.createEmptyBorder();
		
		// With only the scroll pane added in CENTER, the scroll area takes all of the window below
		// the menu bar.
		_contentPane.setLayout(_borderLayout1);
		_contentPane.setMinimumSize(_dimPnlMin);
		_contentPane.setPreferredSize(_dimPnlMain);
		
		setResizable(true);
		// The frame opens at 1200 by 800 pixels; the content pane's preferred size of 1120 by 730
		// does not set the frame size, since pack is not called here.
		setSize(_dimPanelMain);
		
		// The title reads registration state, so WineCellarMain.getGlobal() must already be usable
		// when the frame is constructed.
		setRegistrationTitle();
		
		// getResource resolves each file name against this class's package; a missing file yields
		// a null URL, the ImageIcon constructor then throws, and the constructor's catch prints
		// it.
		imgNR      = new ImageIcon(WineCellarFrame.class.getResource("new2.gif"));
		imgER      = new ImageIcon(WineCellarFrame.class.getResource("edit2.gif"));
		imgZR      = new ImageIcon(WineCellarFrame.class.getResource("delete2.gif"));
		imgNL      = new ImageIcon(WineCellarFrame.class.getResource("new.gif"));
		imgKL      = new ImageIcon(WineCellarFrame.class.getResource("copy.gif"));
		imgVL      = new ImageIcon(WineCellarFrame.class.getResource("paste.gif"));
		imgZL      = new ImageIcon(WineCellarFrame.class.getResource("delete.gif"));
		imgEL      = new ImageIcon(WineCellarFrame.class.getResource("edit.gif"));
		imgHled	   = new ImageIcon(WineCellarFrame.class.getResource("search.gif"));
		imgUmisteni= new ImageIcon(WineCellarFrame.class.getResource("Umist.gif"));
		imgEnd     = new ImageIcon(WineCellarFrame.class.getResource("konec.gif"));
		imgHrozen  = new ImageIcon(WineCellarFrame.class.getResource("hrozen.gif"));
		
		// The grape icon becomes the window icon, shown in the title bar and task list.
		setIconImage(imgHrozen.getImage());
		
		// The first two titled borders use the look and feel's default line, the rest a white
		// one-pixel line.
		_titledBorder1 = new TitledBorder(" Vinotéka ");
		_titledBorder2 = new TitledBorder(" Láhev ");
		_titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Vlastnosti ");
		_titledBorder4 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Archivace ");
		_titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Nákup ");
		_titledBorder6 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Hodnocení ");
		_titledBorder7 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Umístění v boxu ");
		_titledBorder8 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Víno ");
		_titledBorder9 = new TitledBorder(BorderFactory.createLineBorder(Color.white,1)," Foto ");
				
		// The File menu carries the exit text and holds only the exit item.
		_menuFile.setText("Konec");
		_menuFileExit.setText("Konec");

		_menuHelp.setText("Info");
		_menuHelpAbout.setText("O programu");
		_menuHelpRegister.setText("Registrace");
		
		// The tools menu entries are enabled later by setMenuEnabled according to registration,
		// not here.
		_menuTools.setText("Nástroje");
		_menuToolSearch.setText("Hledání");
		_menuToolSearch.setToolTipText("Hledání v celé vinotéce podle zadaných kritérií");
		_menuToolPrint.setText("Všechny lahve");
		_menuToolPrint.setToolTipText("Seznam všech lahví ve vinotéce");
		_menuToolList.setText("Doba archivace");
		_menuToolList.setToolTipText("Seznam lahví s dosaženou nebo překročenou dobou archivace");
		_menuToolListDrunken.setText("Vypitá vína");
		_menuToolListDrunken.setToolTipText("Již zkonzumovaná vína");
		_menuToolImport.setText("Import");
		_menuToolImport.setToolTipText("Import dat z programu Vinotéka");
		_menuToolSettings.setText("Nastavení");
		_menuToolSettings.setToolTipText("Správa nastavení programu");
		
		_menuRegals.setText("Regály");
		_menuRegalNew.setText("Nový regál");
		_menuRegalEdit.setText("Editovat regál");
		// Regal edit and delete stay disabled until changeRegal finds an existing storage for the
		// combo selection.
		_menuRegalEdit.setEnabled(false);
		_menuRegalDelete.setText("Zrušení regálu");
		_menuRegalDelete.setEnabled(false);
		
		_menuBottle.setText("Láhve");
		_menuBottleNew.setText("Nová láhev");
		// All bottle actions start disabled; tableBoxesChanged enables New and Paste after a box
		// is chosen, tableBottlesChanged enables the rest after a bottle is chosen.
		_menuBottleNew.setEnabled(false);
		_menuBottleEdit.setText("Editovat láhev");
		_menuBottleEdit.setEnabled(false);
		_menuBottleCopy.setText("Kopírovat láhev");
		_menuBottleCopy.setEnabled(false);
		_menuBottlePaste.setText("Vložit láhev");
		_menuBottlePaste.setEnabled(false);
		_menuBottleDelete.setText("Zrušení láhve");
		_menuBottleDelete.setEnabled(false);
		_menuBottlePlacement.setText("Uložení láhve");
		_menuBottlePlacement.setEnabled(false);
		
		_toolBar.setOrientation(JToolBar.HORIZONTAL);
		_toolBar.setRequestFocusEnabled(true);
		// The toolbar cannot float away; it is placed at the top of _pnlMain, so it scrolls
		// together with the rest of the content.
		_toolBar.setFloatable(false);
		
		_menuFile.add(_menuFileExit);
		_menuHelp.add(_menuHelpAbout);
		_menuHelp.add(_menuHelpRegister);
		_menuTools.add(_menuToolSearch);
		_menuTools.add(_menuToolPrint);
		_menuTools.add(_menuToolList);
		_menuTools.add(_menuToolListDrunken);
		// Separators divide the tools menu into list views, import and settings.
		_menuTools.add(new JSeparator());
		_menuTools.add(_menuToolImport);
		_menuTools.add(new JSeparator());	
		_menuTools.add(_menuToolSettings);
		_menuRegals.add(_menuRegalNew);
		_menuRegals.add(_menuRegalEdit);
		_menuRegals.add(_menuRegalDelete);
		_menuBottle.add(_menuBottleNew);
		_menuBottle.add(_menuBottleEdit);
		_menuBottle.add(_menuBottleCopy);
		_menuBottle.add(_menuBottlePaste);
		_menuBottle.add(_menuBottleDelete);
		_menuBottle.add(_menuBottlePlacement);
		// Menus appear left to right in the order added: regals, bottles, tools, info and exit.
		_menuBar.add(_menuRegals);
		_menuBar.add(_menuBottle);
		_menuBar.add(_menuTools);
		_menuBar.add(_menuHelp);
		_menuBar.add(_menuFile);
		
		setJMenuBar(_menuBar);
		
		// Toolbar buttons repeat the menu items, including their initial disabled state, so each
		// pair starts in step before setMenuEnabled masks them.
		_butRegalNew.setToolTipText("Nový regál");
		_butRegalNew.setIcon(imgNR);
		_butRegalEdit.setToolTipText("Editovat regál");
		_butRegalEdit.setIcon(imgER);
		_butRegalEdit.setEnabled(false);
		_butRegalDelete.setToolTipText("Zrušení regálu");
		_butRegalDelete.setIcon(imgZR);
		_butRegalDelete.setEnabled(false);
		_butBottleNew.setToolTipText("Nová láhev");
		_butBottleNew.setIcon(imgNL);
		_butBottleNew.setEnabled(false);
		_butBottleEdit.setToolTipText("Editovat láhev");
		_butBottleEdit.setIcon(imgEL);
		_butBottleEdit.setEnabled(false);
		_butBottleCopy.setToolTipText("Kopírovat láhev");
		_butBottleCopy.setIcon(imgKL);
		_butBottleCopy.setEnabled(false);
		_butBottlePaste.setToolTipText("Vložit láhev");
		_butBottlePaste.setIcon(imgVL);
		_butBottlePaste.setEnabled(false);
		_butBottleDelete.setToolTipText("Zrušení láhve");
		_butBottleDelete.setIcon(imgZL);
		_butBottleDelete.setEnabled(false);
		_butBottlePlacement.setToolTipText("Uložení láhve");
		_butBottlePlacement.setIcon(imgUmisteni);
		_butBottlePlacement.setEnabled(false);
		_butToolSearch.setToolTipText("Hledání ve vinotéce");
		_butToolSearch.setIcon(imgHled);
		_butFileExit.setToolTipText("Ukončení programu");
		_butFileExit.setIcon(imgEnd);

		// Buttons appear in this order: three regal actions, six bottle actions, then search and
		// exit.
		_toolBar.add(_butRegalNew);
		_toolBar.add(_butRegalEdit);
		_toolBar.add(_butRegalDelete);
		_toolBar.add(_butBottleNew);
		_toolBar.add(_butBottleEdit);
		_toolBar.add(_butBottleCopy);
		_toolBar.add(_butBottlePaste);
		_toolBar.add(_butBottleDelete);
		_toolBar.add(_butBottlePlacement);
		_toolBar.add(_butToolSearch);
		_toolBar.add(_butFileExit);

		_pnlBottlePlus.setMinimumSize(_dimLahevPlus);
		_pnlBottlePlus.setPreferredSize(_dimLahevPlus);
		
		_pnlBottle.setMinimumSize(_dimPanelPul);
		_pnlBottle.setPreferredSize(_dimPanelPul);

		_pnlBottleHead.setBorder(_titledBorder8);
		_pnlBottleHead.setMinimumSize(_dimPanelHead);
		_pnlBottleHead.setPreferredSize(_dimPanelHead);
		// _gridBagLayout1 serves the head, archive, placement and cellar panels.
		_pnlBottleHead.setLayout(_gridBagLayout1);

		_pnlArchive.setBorder(_titledBorder4);
		_pnlArchive.setMinimumSize(_dimPanelSmall);
		_pnlArchive.setPreferredSize(_dimPanelSmall);
		_pnlArchive.setLayout(_gridBagLayout1);

		_pnlPurchase.setBorder(_titledBorder5);
		_pnlPurchase.setMinimumSize(_dimPanelSmall);
		_pnlPurchase.setPreferredSize(_dimPanelSmall);
		// _gridBagLayout2 serves the purchase, denomination, photo and photo-and-denomination
		// panels.
		_pnlPurchase.setLayout(_gridBagLayout2);

		_pnlPlacement.setBorder(_titledBorder7);
		_pnlPlacement.setMinimumSize(_dimPanelSmallest);
		_pnlPlacement.setPreferredSize(_dimPanelSmallest);
		_pnlPlacement.setLayout(_gridBagLayout1);

		_pnlDenomination.setBorder(_titledBorder6);
		_pnlDenomination.setMinimumSize(_dimPanelHodnoceni);
		_pnlDenomination.setPreferredSize(_dimPanelHodnoceni);
		_pnlDenomination.setLayout(_gridBagLayout2);

		_pnlPhoto.setBorder(_titledBorder9);
		_pnlPhoto.setMinimumSize(_dimPanelPhoto);
		_pnlPhoto.setPreferredSize(_dimPanelPhoto);
		_pnlPhoto.setLayout(_gridBagLayout2);

		_pnlPhotoView.setBorder(_border1);
		_pnlPhotoView.setMinimumSize(_dimPanelPhotoView);
		_pnlPhotoView.setPreferredSize(_dimPanelPhotoView);
		
		_pnlPhotoAndDenomination.setBorder(_border1);
		_pnlPhotoAndDenomination.setMinimumSize(_dimPanelPhotoAndDenomination);
		_pnlPhotoAndDenomination.setPreferredSize(_dimPanelPhotoAndDenomination);
		_pnlPhotoAndDenomination.setLayout(_gridBagLayout2);

		// Field captions are Czech UI texts; all of them share the 75-pixel label width set below
		// so the fields line up.
		lKategorie.setText("Kategorie: "); 		
		lNazev.setText("Název: ");    			
		lTyp.setText("Typ: "); 						
		lOdruda.setText("Odrůdy: ");  				
		lPrivlastek.setText("Přívlastek: ");  	
		lRocnik.setText("Ročník: "); 				
		lProducent.setText("Producent: "); 		
		lOblast.setText("Oblast: "); 				
		lPodoblast.setText("Podoblast: "); 		
		lObec.setText("Obec:");    				
		lTrat.setText("Trať: ");    					
		lZeme.setText("Země původu: "); 		
		lObjem.setText("Objem lahve:"); 		
		lAkohol.setText("Alkohol % obj.:"); 		
		lKyseliny.setText("Kyseliny g/l:"); 		
		lCukr.setText("Cukr g/l:"); 					
		lSarze.setText("Šarže: ");  					
		lBarva.setText("Barva: ");  				
		lChut.setText("Chuť: ");   					
		lVune.setText("Vůně: ");   					
		lVhodne.setText("K pokrmům: ");		    
		lHodnoceni.setText("Celkově: ");  		
		lKralVin.setText("Král vín: ");      
		lMedaile.setText("Ocenění: ");     

		lKategorie.setPreferredSize(_dimLB3); 	
		lNazev.setPreferredSize(_dimLB3); 
		lTyp.setPreferredSize(_dimLB3); 
		lOdruda.setPreferredSize(_dimLB3); 
		lPrivlastek.setPreferredSize(_dimLB3); 
		lRocnik.setPreferredSize(_dimLB3); 
		lProducent.setPreferredSize(_dimLB3); 
		lOblast.setPreferredSize(_dimLB3); 
		lPodoblast.setPreferredSize(_dimLB3); 
		lObec.setPreferredSize(_dimLB3); 
		lTrat.setPreferredSize(_dimLB3); 
		lZeme.setPreferredSize(_dimLB3); 
		lBarva.setPreferredSize(_dimLB3); 
		lChut.setPreferredSize(_dimLB3); 
		lVune.setPreferredSize(_dimLB3); 
		lVhodne.setPreferredSize(_dimLB3); 
		lObjem.setPreferredSize(_dimLB3); 
		lAkohol.setPreferredSize(_dimLB3); 
		lKyseliny.setPreferredSize(_dimLB3); 
		lCukr.setPreferredSize(_dimLB3); 
		lSarze.setPreferredSize(_dimLB3); 
		lHodnoceni.setPreferredSize(_dimLB3); 
		lKralVin.setPreferredSize(_dimLB3); 
		lMedaile.setPreferredSize(_dimLB3); 

		// Every detail field is read-only; bottle data changes only through the CtrlBottle dialog,
		// and these fields just display it.
		tfKategorie.setMinimumSize(_dimTF); 	
		tfKategorie.setPreferredSize(_dimTF); 	
		tfKategorie.setEditable(false);
		tfNazev.setMinimumSize(_dimTF); 
		tfNazev.setPreferredSize(_dimTF); 
		tfNazev.setEditable(false);
		tfTyp.setMinimumSize(_dimTF); 
		tfTyp.setPreferredSize(_dimTF); 
		tfTyp.setEditable(false);
		tfOdruda.setMinimumSize(_dimTF); 
		tfOdruda.setPreferredSize(_dimTF); 
		tfOdruda.setEditable(false);
		tfPrivlastek.setMinimumSize(_dimTF); 
		tfPrivlastek.setPreferredSize(_dimTF); 
		tfPrivlastek.setEditable(false);
		tfRocnik.setMinimumSize(_dimTF); 
		tfRocnik.setPreferredSize(_dimTF); 
		tfRocnik.setEditable(false);
		tfProducent.setMinimumSize(_dimTF); 
		tfProducent.setPreferredSize(_dimTF); 
		tfProducent.setEditable(false);
		tfOblast.setMinimumSize(_dimTF); 
		tfOblast.setPreferredSize(_dimTF); 
		tfOblast.setEditable(false);
		tfPodoblast.setMinimumSize(_dimTF); 
		tfPodoblast.setPreferredSize(_dimTF); 
		tfPodoblast.setEditable(false);
		tfObec.setMinimumSize(_dimTF); 
		tfObec.setPreferredSize(_dimTF); 
		tfObec.setEditable(false);
		tfTrat.setMinimumSize(_dimTF); 
		tfTrat.setPreferredSize(_dimTF); 
		tfTrat.setEditable(false);
		tfZeme.setMinimumSize(_dimTF); 
		tfZeme.setPreferredSize(_dimTF); 
		tfZeme.setEditable(false);
		tfObjem.setMinimumSize(_dimTF); 
		tfObjem.setPreferredSize(_dimTF); 
		tfObjem.setEditable(false);
		tfAlkohol.setMinimumSize(_dimTF); 
		tfAlkohol.setPreferredSize(_dimTF); 
		tfAlkohol.setEditable(false);
		tfKyseliny.setMinimumSize(_dimTF); 
		tfKyseliny.setPreferredSize(_dimTF); 
		tfKyseliny.setEditable(false);
		tfCukr.setMinimumSize(_dimTF); 
		tfCukr.setPreferredSize(_dimTF); 
		tfCukr.setEditable(false);
		tfSarze.setMinimumSize(_dimTF); 
		tfSarze.setPreferredSize(_dimTF); 
		tfSarze.setEditable(false);
		// Colour, taste, smell, food pairing, rating, award and medal fields are 280 pixels wide
		// instead of 200; taste is also cut in fillPanelBottle.
		tfBarva.setMinimumSize(_dimTFHod); 
		tfBarva.setPreferredSize(_dimTFHod); 
		tfBarva.setEditable(false);
		tfChut.setMinimumSize(_dimTFHod); 
		tfChut.setPreferredSize(_dimTFHod); 
		tfChut.setEditable(false);
		tfVune.setMinimumSize(_dimTFHod); 
		tfVune.setPreferredSize(_dimTFHod); 
		tfVune.setEditable(false);
		tfVhodne.setMinimumSize(_dimTFHod); 
		tfVhodne.setPreferredSize(_dimTFHod); 
		tfVhodne.setEditable(false);
		tfHodnoceni.setMinimumSize(_dimTFHod); 
		tfHodnoceni.setPreferredSize(_dimTFHod); 
		tfHodnoceni.setEditable(false);
		tfKralVin.setMinimumSize(_dimTFHod); 
		tfKralVin.setPreferredSize(_dimTFHod); 
		tfKralVin.setEditable(false);
		tfMedaile.setMinimumSize(_dimTFHod); 
		tfMedaile.setPreferredSize(_dimTFHod); 
		tfMedaile.setEditable(false);

		// Row and column of the bottle inside its box, filled from getBoxRow and getBoxCollumn.
		lBoxRada.setText("Řada: "); 
		lBoxRada.setMinimumSize(_dimLB);
		lBoxRada.setPreferredSize(_dimLB);
		lBoxSloupec.setText("Sloupec: "); 
		lBoxSloupec.setMinimumSize(_dimLB);
		lBoxSloupec.setPreferredSize(_dimLB);
		tfBoxRada.setEditable(false); 
		tfBoxRada.setMinimumSize(_dimTF); 
		tfBoxRada.setPreferredSize(_dimTF); 
		tfBoxSloupec.setEditable(false); 
		tfBoxSloupec.setMinimumSize(_dimTF); 
		tfBoxSloupec.setPreferredSize(_dimTF); 

		// Archive labels: the from-labels use the 60-pixel width, the to-labels the narrower
		// 25-pixel width.
		lDobaOd.setText("Doba od: "); 
		lDobaOd.setMinimumSize(_dimLB);
		lDobaOd.setPreferredSize(_dimLB);
		lTeplotaOd.setText("Teplota od:"); 
		lTeplotaOd.setMinimumSize(_dimLB);
		lTeplotaOd.setPreferredSize(_dimLB);
		lVlhkostOd.setText("Vlhkost od:"); 
		lVlhkostOd.setMinimumSize(_dimLB);
		lVlhkostOd.setPreferredSize(_dimLB);

		lDobaDo.setText("do: "); 
		lDobaDo.setMinimumSize(_dimLB2);
		lDobaDo.setPreferredSize(_dimLB2);
		lTeplotaDo.setText("do: "); 
		lTeplotaDo.setMinimumSize(_dimLB2);
		lTeplotaDo.setPreferredSize(_dimLB2);
		lVlhkostDo.setText("do:"); 
		lVlhkostDo.setMinimumSize(_dimLB2);
		lVlhkostDo.setPreferredSize(_dimLB2);
		
		// The archive ranges use 80-pixel fields so that a from and a to value fit on one row.
		tfDobaOd.setEditable(false); 
		tfDobaOd.setMinimumSize(_dimTF2); 
		tfDobaOd.setPreferredSize(_dimTF2); 
		tfTeplotaOd.setEditable(false); 
		tfTeplotaOd.setMinimumSize(_dimTF2); 
		tfTeplotaOd.setPreferredSize(_dimTF2); 
		tfVlhkostOd.setEditable(false); 
		tfVlhkostOd.setMinimumSize(_dimTF2); 
		tfVlhkostOd.setPreferredSize(_dimTF2); 
		tfDobaDo.setEditable(false); 
		tfDobaDo.setMinimumSize(_dimTF2); 
		tfDobaDo.setPreferredSize(_dimTF2); 
		tfTeplotaDo.setEditable(false); 
		tfTeplotaDo.setMinimumSize(_dimTF2); 
		tfTeplotaDo.setPreferredSize(_dimTF2); 
		tfVlhkostDo.setEditable(false); 
		tfVlhkostDo.setMinimumSize(_dimTF2); 
		tfVlhkostDo.setPreferredSize(_dimTF2); 

		// Purchase date, place and price labels and fields for the chosen bottle.
		lKdy.setText("Nákup dne: "); 
		lKdy.setMinimumSize(_dimLB);
		lKdy.setPreferredSize(_dimLB);
		lKde.setText("Místo:"); 
		lKde.setMinimumSize(_dimLB);
		lKde.setPreferredSize(_dimLB);
		lCena.setText("Cena: "); 
		lCena.setMinimumSize(_dimLB);
		lCena.setPreferredSize(_dimLB);

		tfKdy.setEditable(false); 
		tfKdy.setMinimumSize(_dimTF); 
		tfKdy.setPreferredSize(_dimTF); 
		tfCena.setEditable(false); 
		tfCena.setMinimumSize(_dimTF); 
		tfCena.setPreferredSize(_dimTF); 
		tfKde.setEditable(false); 
		tfKde.setMinimumSize(_dimTF); 
		tfKde.setPreferredSize(_dimTF); 
		
		// The cellar panel stacks the regal area above the bottle list area.
		_pnlWineCellar.setMinimumSize(_dimVinoteka);
		_pnlWineCellar.setPreferredSize(_dimVinoteka);
		_pnlWineCellar.setBorder(_titledBorder1);
		_pnlWineCellar.setLayout(_gridBagLayout1);
		
		_pnlRegals.setMinimumSize(_dimRegaly);
		_pnlRegals.setPreferredSize(_dimRegaly);
		cbRegaly.setMinimumSize(_dimTF);
		cbRegaly.setPreferredSize(_dimTF);
		lRegaly.setMinimumSize(_dimLB);
		lRegaly.setPreferredSize(_dimLB);
		
		_pnlBoxes.setMinimumSize(_dimBoxy);
		_pnlBoxes.setPreferredSize(_dimBoxy);

		// The bottle table allows several rows at once because bottleCopy and bottleDelete act on
		// every selected row.
		_tabBottles.setMinimumSize(_dimList);
		_tabBottles.setBorder(_border1);
		_tabBottles.setAutoCreateColumnsFromModel(true);
		_tabBottles.setCellSelectionEnabled(false);
		_tabBottles.setColumnSelectionAllowed(false);
		_tabBottles.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		_tabBottles.setRowSelectionAllowed(true);

		_scBottles.setMinimumSize(_dimSPLahve);
		_scBottles.setPreferredSize(_dimSPLahve);

		
		_tabBoxes.setMinimumSize(_dimList);
		_tabBoxes.setBorder(_border1);
		_tabBoxes.setAutoCreateColumnsFromModel(true);
		_tabBoxes.setCellSelectionEnabled(false);
		_tabBoxes.setColumnSelectionAllowed(false);
		// The box table allows one row, since refreshTableBottles reads a single selected row to
		// find the box.
		_tabBoxes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_tabBoxes.setRowSelectionAllowed(true);

		_scBoxes.setMinimumSize(_dimSPBoxy);
		_scBoxes.setPreferredSize(_dimSPBoxy);
		lBunky.setMinimumSize(_dimLB);
		lBunky.setPreferredSize(_dimLB);
		lLahve.setMinimumSize(_dimLB);
		lLahve.setPreferredSize(_dimLB);
		tfBunky.setMinimumSize(_dimTF);
		tfBunky.setPreferredSize(_dimTF);

		// _pnlMain becomes the viewport's view; its preferred size of 1120 by 730 makes scroll
		// bars appear when the window is smaller.
		_spMain.setBorder(_border1);
		_spMain.setMinimumSize(new Dimension(50, 50));
		_spMain.setPreferredSize(_dimPnlMain);
		_spMain.getViewport().add(_pnlMain, null);

		_pnlMain.setBorder(_border2);
		_pnlMain.setMinimumSize(_dimPnlMain);
		_pnlMain.setPreferredSize(_dimPnlMain);
		_pnlMain.setLayout(_borderLayout2);
		// _pnlMain's BorderLayout puts the toolbar on top and the overview in the centre.
		_pnlMain.add(_pnlOverview, BorderLayout.CENTER);
		_pnlMain.add(_toolBar, BorderLayout.NORTH);
		_pnlOverview.setLayout(new GridBagLayout());
		_pnlOverview.setBorder(_border2);
		_pnlOverview.setMinimumSize(_dimPnlPrehled);
		_pnlOverview.setPreferredSize(_dimPnlPrehled);
		_pnlRegals.setLayout(new GridBagLayout());
		_pnlRegals.setBorder(BorderFactory.createEmptyBorder());
		_pnlBoxes.setLayout(new GridBagLayout());
		_pnlBoxes.setBorder(BorderFactory.createEmptyBorder());
		_pnlBottle.setLayout(new GridBagLayout());
		_pnlBottle.setBorder(_titledBorder3);
		_pnlBottlePlus.setLayout(new GridBagLayout());
		_pnlBottlePlus.setBorder(_titledBorder2);
		lRegaly.setToolTipText("");
		lRegaly.setText("Regál: ");
		lInfo.setToolTipText("");
		lInfo.setText("Boxy: ");
		lBunky.setToolTipText("");
		lBunky.setText("Box: ");
		tfBunky.setEditable(false);
		lLahve.setToolTipText("");
		lLahve.setText("Láhve: ");

		// In the regal panel, labels sit in column 0 and the combo and box table in column 1; the
		// combo has 5 pixels of space below it.
		_pnlRegals.add(lRegaly, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlRegals.add(lInfo, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlRegals.add(cbRegaly, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		_pnlRegals.add(_scBoxes, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Placing the table as the viewport's view also lets the scroll pane show the table's
		// column header.
		_scBoxes.getViewport().add(_tabBoxes);

		_pnlBoxes.add(lLahve, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlBoxes.add(_scBottles, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_scBottles.getViewport().add(_tabBottles, null);
		
		// Regal area in row 0 and bottle list in row 1, both anchored to the left.
		_pnlWineCellar.add(_pnlRegals, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlWineCellar.add(_pnlBoxes, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The overview puts the cellar in column 0 and the bottle details in column 1.
		_pnlOverview.add(_pnlWineCellar, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlOverview.add(_pnlBottlePlus, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			
		// The head panel has two label and field pairs per row: columns 0 and 1 for category, name
		// and producer, columns 2 and 3 for varieties, predicate and vintage.
		_pnlBottleHead.add(lKategorie, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 10), 0, 0));
		_pnlBottleHead.add(lNazev, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 10), 0, 0));
		_pnlBottleHead.add(lProducent, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 10), 0, 0));
		_pnlBottleHead.add(lOdruda, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
		_pnlBottleHead.add(lPrivlastek, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
		_pnlBottleHead.add(lRocnik, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
		_pnlBottleHead.add(tfKategorie, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottleHead.add(tfNazev, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottleHead.add(tfProducent, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottleHead.add(tfOdruda, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottleHead.add(tfPrivlastek, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottleHead.add(tfRocnik, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

		// The properties panel has one label and field pair per row, rows 0 to 10, from type down
		// to batch.
		_pnlBottle.add(lTyp, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lOblast, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lPodoblast, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lObec, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(lTrat, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		_pnlBottle.add(lZeme, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lObjem, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lAkohol, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lKyseliny, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lCukr, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlBottle.add(lSarze, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

		_pnlBottle.add(tfTyp, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfOblast, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfPodoblast, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfObec, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfTrat, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfZeme, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfObjem, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfAlkohol, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfKyseliny, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfCukr, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlBottle.add(tfSarze, new GridBagConstraints(1, 10, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

		// The rating panel lists colour, taste, smell, food pairing, overall rating, award and
		// medals in rows 0 to 6.
		_pnlDenomination.add(lBarva, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlDenomination.add(lChut, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlDenomination.add(lVune, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlDenomination.add(lVhodne, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlDenomination.add(lHodnoceni, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlDenomination.add(lKralVin, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlDenomination.add(lMedaile, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

		_pnlDenomination.add(tfBarva, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlDenomination.add(tfChut, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlDenomination.add(tfVune, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlDenomination.add(tfVhodne, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlDenomination.add(tfHodnoceni, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlDenomination.add(tfKralVin, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlDenomination.add(tfMedaile, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

		// The placement panel shows row and column of the bottle inside its box.
		_pnlPlacement.add(lBoxRada, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlPlacement.add(lBoxSloupec, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlPlacement.add(tfBoxRada, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlPlacement.add(tfBoxSloupec, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

		// Archive grid: from-labels in column 0, from-fields in column 1, to-labels in column 2
		// and to-fields in column 3, one row each for time, temperature and humidity.
		_pnlArchive.add(lDobaOd, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(lTeplotaOd, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(lVlhkostOd, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(lDobaDo, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(lTeplotaDo, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(lVlhkostDo, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

		_pnlArchive.add(tfDobaOd, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(tfTeplotaOd, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(tfVlhkostOd, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlArchive.add(tfDobaDo, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlArchive.add(tfTeplotaDo, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlArchive.add(tfVlhkostDo, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

		// Purchase grid: labels in column 0, fields in column 1, rows for date, place and price.
		_pnlPurchase.add(lKdy, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlPurchase.add(lKde, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		_pnlPurchase.add(lCena, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

		_pnlPurchase.add(tfKdy, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlPurchase.add(tfKde, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		_pnlPurchase.add(tfCena, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

		// Added without constraints, so GridBagLayout uses default constraints and centres the
		// photo view in its cell.
		_pnlPhoto.add(_pnlPhotoView);
		
		// Rating panel on the left anchored east, photo panel on the right anchored west, so the
		// two meet in the middle.
		_pnlPhotoAndDenomination.add(_pnlDenomination, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlPhotoAndDenomination.add(_pnlPhoto, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// Bottle grid: the head spans two columns in row 0; the properties panel takes column 0
		// across rows 1 to 5; column 1 stacks placement in row 1, archive in rows 2 and 3 and
		// purchase in rows 4 and 5; row 6 holds rating and photo across both columns.
		_pnlBottlePlus.add(_pnlBottleHead, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlBottlePlus.add(_pnlBottle, new GridBagConstraints(0, 1, 1, 5, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		_pnlBottlePlus.add(_pnlPhotoAndDenomination, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		_pnlBottlePlus.add(_pnlPlacement, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		_pnlBottlePlus.add(_pnlArchive, new GridBagConstraints(1, 2, 1, 2, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		_pnlBottlePlus.add(_pnlPurchase, new GridBagConstraints(1, 4, 1, 2, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	   
		// The scroll pane is the only child of the content pane.
		_contentPane.add(_spMain, BorderLayout.CENTER);

		// Runs once all action components exist; the same condition, registered or days left, is
		// recomputed after registration, settings and each selection change.
		setMenuEnabled(WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0);
	}

	// Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e){
		// The superclass handles the event first, hiding the frame on closing, before the program
		// saves and exits.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING){
			// fileExit does not read its event, so null is passed here.
			fileExit(null);
		}
	}

	//File | Exit action performed
	private void fileExit(ActionEvent e){
		// Data is saved before exiting, whether the exit came from the menu, the toolbar or the
		// window close box.
		WineCellarMain.save();
		// System.exit ends the JVM, so nothing after this call in any caller runs.
		System.exit(0);
	}

	//Help | About action performed
	private void helpAbout(ActionEvent e){
		// Only the dialog's construction matters here; no result is read from it.
		CtrlAbout oCtrl = new CtrlAbout(this);
	}

	//Help | Register action performed
	private void helpRegister(ActionEvent e){
		// wasCanceled is read right after the constructor returns, so the dialog's outcome must be
		// settled by then.
		CtrlRegistration oCtrl = new CtrlRegistration(this);
		if (!oCtrl.wasCanceled()){
			// A completed registration can change both the title and which actions are allowed, so
			// both are recomputed.
			setRegistrationTitle();
			setMenuEnabled(WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0);
			repaint();
		}
		
		oCtrl = null;
	}

	//Tools | Settings action performed
	private void toolSettings(ActionEvent e){
		// Settings decide createListDrunken, which setMenuEnabled uses for the drunken-list menu,
		// so the menus are recomputed after a confirmed dialog.
		CtrlSettings oCtrl = new CtrlSettings(this);
		if (!oCtrl.wasCanceled()){
			setRegistrationTitle();
			setMenuEnabled(WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0);
			repaint();
		}
		
		oCtrl = null;
	}

	//Tools | import action performed
	private void toolImport(ActionEvent e){
		JFileChooser chooser = new JFileChooser();
		WineCellarFileFilter filter = new WineCellarFileFilter();
		// The chooser opens in the working directory with the export file name from settings
		// preselected.
		File dir = new File(".");
		File file = new File(WineCellarMain.getGlobal().getSettings().getFileNameExportAll());
		boolean bImportOK = false;
		int retVal = 0;
		String fileName = "";
		
		// Only files with the csv extension are offered by the filter.
		filter.addExtension("csv");
		filter.setDescription("Soubory CSV");
		chooser.setFileFilter(filter);
		chooser.setSelectedFile(file);
		chooser.setCurrentDirectory(dir);

		// showOpenDialog blocks until the user chooses; any result other than APPROVE_OPTION
		// leaves the data untouched.
		retVal = chooser.showOpenDialog(this);
		
		if (retVal == JFileChooser.APPROVE_OPTION) {
			// The absolute path is passed to importData, so the import does not depend on the
			// working directory.
			fileName = chooser.getSelectedFile().getAbsolutePath();
			if (!fileName.equals("")){
				// importData returns true on success; the result decides which message is shown.
				bImportOK = WineCellarMain.getGlobal().getStorages().importData(fileName);
				if (bImportOK){
					String[] button = {"OK"};
					
					JOptionPane.showOptionDialog(this,"Import dat úspěšně dokončen"
													  ,"Vinotéka 2009"
													  ,JOptionPane.DEFAULT_OPTION
													  ,JOptionPane.INFORMATION_MESSAGE
													  ,null
													  ,button
													  ,button[0]);
					repaint();
					
					// The import can add storages, so the combo is emptied and refilled; emptying
					// fires changeRegal with no selection, and setComboRegals adds the blank entry
					// again.
					cbRegaly.removeAllItems();
					setComboRegals();
				}else{
					// On failure only a message is shown and the combo keeps its old entries.
					String[] button = {"OK"};
					
					JOptionPane.showOptionDialog(this,"Během importu došlo k chybě"
													  ,"Vinotéka 2009"
													  ,JOptionPane.DEFAULT_OPTION
													  ,JOptionPane.INFORMATION_MESSAGE
													  ,null
													  ,button
													  ,button[0]);
					repaint();					
				}
			}
		}
	}

	//Regals | New action performed
	private void regalNew(ActionEvent e){
		// A new, empty storage that the dialog fills in.
		Storage oRegal = new Storage();
		// The dialog edits oRegal itself; this call passes false, while regalEdit passes true for
		// an existing storage.
		CtrlStorage oCtrl = new CtrlStorage(this, oRegal, false);

		if (!oCtrl.wasCanceled()){
			// The storage is registered under the name the dialog gave it, and only after a
			// confirmed dialog.
			WineCellarMain.getGlobal().getStorages().setStorage(oRegal.getName(), oRegal);
			oRegal.regenerateHash();
			// The name is appended to the combo without selecting it, so the active storage and
			// the tables stay as they were.
			cbRegaly.addItem(oRegal.getName());
		}
		
		oCtrl = null;
	}

	//Regals | Edit action performed
	public void regalEdit(ActionEvent e){
		// Works on the active storage, which changeRegal sets when an existing regal is chosen in
		// the combo.
		Storage oRegal = WineCellarMain.getGlobal().getStorages().getActiveStorage();
		// The old name is kept because the dialog changes the same object, so afterwards the old
		// name could not be read from it.
		String sOldName = oRegal.getName();
		CtrlStorage oCtrl = new CtrlStorage(this, oRegal, true);

		// A canceled dialog or an unchanged name needs no bookkeeping here, as any other change
		// was made on the object itself.
		if (!oCtrl.wasCanceled() && !sOldName.equals(oRegal.getName())){
			// A rename removes the old key before storing under the new one, so the storage is not
			// reachable under both names.
			WineCellarMain.getGlobal().getStorages().eraseStorage(sOldName);

			WineCellarMain.getGlobal().getStorages().setStorage(oRegal.getName(), oRegal);
			
			// The combo entry is swapped too, with the new name added at the end.
			cbRegaly.removeItem(sOldName);
			cbRegaly.addItem(oRegal.getName());
		}
	}

	//Regals | Delete action performed
	private void regalDelete(ActionEvent e){
		// The regal to delete is the one named by the current combo entry.
		String sJmeno = (String) cbRegaly.getSelectedItem();

		String[] buttons = { "Ano", "Ne" };
		// Buttons are Ano (index 0) and Ne (index 1) with Ne preselected; only 0 deletes, so
		// choosing Ne or closing the dialog (-1) keeps the regal.
		int i = JOptionPane.showOptionDialog(this,"Opravdu smazat regál?"
											    ,"Vinotéka 2009"
											    ,JOptionPane.DEFAULT_OPTION
											    ,JOptionPane.QUESTION_MESSAGE
											    ,null
											    ,buttons
												,buttons[1]);
		repaint();

		if (i == 0){
			// eraseStorage reports whether it removed the storage; the combo entry and the
			// confirmation follow only then.
			if (WineCellarMain.getGlobal().getStorages().eraseStorage(sJmeno)){
				// Removing the selected entry moves the combo's selection to a neighbouring entry,
				// which fires changeRegal and resets the tables and buttons.
				cbRegaly.removeItem(sJmeno);
								
				String[] button = {"OK"};
				
				JOptionPane.showOptionDialog(this,"Regál (" + sJmeno + ") zrušen"
												  ,"Vinotéka 2009"
												  ,JOptionPane.DEFAULT_OPTION
												  ,JOptionPane.INFORMATION_MESSAGE
												  ,null
												  ,button
												  ,button[0]);
				repaint();					
			}
		}
	}

	//Bottle | New action performed
	private void bottleNew(ActionEvent e){
		Bottle bottle = null;
		StorageBox storageBox = null;
		CtrlBottle ctrl = null;
		// tfBunky stays empty until a box row has been selected, which the next check relies on.
		String sBox = tfBunky.getText();
		int row = 0;
		int collumn = 0;
		
		// Without a chosen box there is nowhere to store the bottle, so only a prompt is shown.
		if ((sBox == null) || (sBox.length() <= 0)){
			String[] button = {"OK"};
			
			JOptionPane.showOptionDialog(this,"Vyberte nejdříve box pro uložení lahve"
											  ,"Vinotéka 2009"
											  ,JOptionPane.DEFAULT_OPTION
											  ,JOptionPane.INFORMATION_MESSAGE
											  ,null
											  ,button
											  ,button[0]);
			repaint();					
		}else{
			// When isStillEmpty returns false, the else branch reports the box as full.
			if (WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(sBox).isStillEmpty()){
				bottle = new Bottle();
				storageBox = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(sBox);
				// The dialog fills in the new bottle, including its row and column, and also how
				// many bottles to add, read later through getCount.
				ctrl = new CtrlBottle(this, bottle, storageBox, WineCellarMain.getGlobal().getStorages().getActiveStorage(), CtrlBottle.BOTTLE_NEW);
				
				if (!ctrl.wasCanceled()){
					// The first bottle goes to the row and column chosen in the dialog. It is also
					// put first in the copied-bottle list, where it serves as the template for any
					// further bottles.
					storageBox.setBottle(bottle, bottle.getBoxRow(), bottle.getBoxCollumn(), true);
					WineCellarMain.getGlobal().setCopiedBottle(bottle, 0);

					// The search for cells for further bottles starts from the first bottle's
					// cell.
					row = bottle.getBoxRow();
					collumn = bottle.getBoxCollumn();
					
					//pridání další jedné či více lahví
					for (int i = 2; i <= ctrl.getCount(); i++){
						// Bottles 2 up to getCount come from template 0; with a count of 1 the
						// loop body never runs, with a count of 3 it adds two more bottles.
						bottle = WineCellarMain.getGlobal().getCopyOfBottle(0);
						
						// Steps to the next cell in reading order, wrapping from the last column
						// to column 1 of the next row and from the last row back to row 1, until
						// checkRowCollumn accepts it; in a box of 3 rows and 4 columns, row 2
						// column 4 moves to row 3 column 1, and row 3 column 4 moves to row 1
						// column 1.
						do{
							if (collumn < storageBox.getBoxCollumns()){
								collumn++;
							}else{
								collumn = 1;
								row = row < storageBox.getBoxRows()? row + 1: 1;
							}
						}while (!storageBox.checkRowCollumn(row, collumn));
						
						// The accepted cell is written into the copy before it is stored, as
						// setBottle is given the bottle's own row and column.
						bottle.setBoxCollumn(collumn);
						bottle.setBoxRow(row);
						
						storageBox.setBottle(bottle, bottle.getBoxRow(), bottle.getBoxCollumn(), true);
					}
					
					// The template lived in the same copied-bottle list that bottleCopy fills for
					// pasting, and that list is reset here once all bottles are stored.
					WineCellarMain.getGlobal().resetCopiedBottles();										

					// The bottle table is rebuilt for the box so the new rows appear.
					fillTableBottles(sBox);
				}
				
				ctrl = null;
			}else{
				// A full box leaves the data unchanged and shows its name in the message.
				String[] button = {"OK"};
				
				JOptionPane.showOptionDialog(this,"Box " + sBox + " je již plný, vyberte jiný box"
												  ,"Vinotéka 2009"
												  ,JOptionPane.DEFAULT_OPTION
												  ,JOptionPane.INFORMATION_MESSAGE
												  ,null
												  ,button
												  ,button[0]);
				repaint();					
			}
		}
	}

	//Bottle | Copy action performed
	private void bottleCopy(ActionEvent e){
		Storage storage = null;
		StorageBox storageBox = null;
		int iIndex = 0;

		// Copy needs at least one selected bottle row.
		if (_tabBottles.getSelectedRows().length > 0){
			//lahev bude ke dispozoci k pouziti i pro ostatni boxy
			_butBottlePaste.setEnabled(true);
			// Paste becomes available at once, including for other boxes, since the copied list
			// outlives a box change.
			_menuBottlePaste.setEnabled(true);
			
			//smazání dříve zkopírovaných lahví
			WineCellarMain.getGlobal().resetCopiedBottles();
			
			// The active storage and the box named in tfBunky supply the bottles behind the
			// selected rows.
			storage = WineCellarMain.getGlobal().getStorages().getActiveStorage();
			
			//kopirovani oznacenych lahvi
			for (int i = 0; i < _tabBottles.getSelectedRows().length; i++){
				// Row i of the bottle table was built from box.getBottle(i) in fillTableBottles,
				// so a table row index is also the box's bottle index.
				iIndex = _tabBottles.getSelectedRows()[i];
				if (storage != null){
					storageBox = storage.getStorageBox(tfBunky.getText());
					if (storageBox != null){
						// Each selected bottle is appended to the copied list in ascending row
						// order.
						WineCellarMain.getGlobal().addCopiedBottle(storageBox.getBottle(iIndex));
					}
				}
			}
		}else{
			// Without a selected row, only a prompt is shown and the copied list stays as it was.
			String[] button = {"OK"};
			
			JOptionPane.showOptionDialog(this,"Vyberte nejdříve lahev"
											  ,"Vinotéka 2009"
											  ,JOptionPane.DEFAULT_OPTION
											  ,JOptionPane.INFORMATION_MESSAGE
											  ,null
											  ,button
											  ,button[0]);
			repaint();					
		}
	}

	//Bottle | Paste action performed
	private void bottlePaste(ActionEvent e){
		Bottle oLahev = null;
		CtrlBottle oCtrl = null;
		// Pasting goes into the box chosen last, as recorded in tfBunky.
		String sBox = tfBunky.getText();
		int i = 0;
		
		//pridane oznacenych lahvi
		if ((sBox == null) || (sBox.length() <=0)){
			// Without a chosen box only a prompt is shown.
			String[] button = {"OK"};
			
			JOptionPane.showOptionDialog(this,"Vyberte nejdříve box pro uložení lahve"
											  ,"Vinotéka 2009"
											  ,JOptionPane.DEFAULT_OPTION
											  ,JOptionPane.INFORMATION_MESSAGE
											  ,null
											  ,button
											  ,button[0]);
			repaint();					
		}else{
			// The copied list is not cleared here, so the same copies can be pasted again into
			// other boxes.
			while (i < WineCellarMain.getGlobal().copiedBottles()){
				// Fullness is checked before each bottle, because every pasted bottle takes a
				// cell.
				if (WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(sBox).isStillEmpty()){
					oLahev = WineCellarMain.getGlobal().getCopyOfBottle(i);
					// Each copied bottle gets its own paste dialog with the target box and
					// storage; the row and column stored on the bottle afterwards decide where it
					// goes.
					oCtrl = new CtrlBottle(this, oLahev, WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(sBox), WineCellarMain.getGlobal().getStorages().getActiveStorage(), CtrlBottle.BOTTLE_PASTE);
					// Canceling one dialog skips just that bottle; the counter still advances to
					// the next copy.
					if (!oCtrl.wasCanceled()){
						WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(sBox).setBottle(oLahev, oLahev.getBoxRow(), oLahev.getBoxCollumn(), true);
						// The table is rebuilt after each stored bottle, so it grows while the
						// dialogs continue.
						fillTableBottles(sBox);
					}
					oCtrl = null;
					// Moving to the next copy happens whether this one was stored or canceled.
					i++;
				}else{
					String[] button = {"OK"};
					
					JOptionPane.showOptionDialog(this,"Box " + sBox + " je již plný, vyberte jiný box"
													  ,"Vinotéka 2009"
													  ,JOptionPane.DEFAULT_OPTION
													  ,JOptionPane.INFORMATION_MESSAGE
													  ,null
													  ,button
													  ,button[0]);
					repaint();					
					// Setting the counter to the list size ends the loop, so the remaining copies
					// are not pasted into this box.
					i = WineCellarMain.getGlobal().copiedBottles();
				}
			}
		}
	}

	//Bottle | Delete action performed
	private void bottleDelete(ActionEvent e){
		int iIndex = 0;

		// Deleting needs at least one selected bottle row.
		if (_tabBottles.getSelectedRows().length > 0){
			String[] buttons = { "Ano", "Ne" };
			// Ano is index 0 and Ne, the preselected button, is index 1; only 0 deletes, and
			// closing the dialog keeps the bottles.
			int i = JOptionPane.showOptionDialog(this,"Chcete láhev (lahve) opravdu smazat?"
												    ,"Vinotéka 2009"
												    ,JOptionPane.DEFAULT_OPTION
												    ,JOptionPane.QUESTION_MESSAGE
												    ,null
												    ,buttons
													,buttons[1]);
			repaint();
	
			if (i == 0){
				//smazání označených lahví
				for (int j = _tabBottles.getSelectedRows().length - 1; j >= 0; j--){
					// Selected rows come back in ascending order; walking them from last to first
					// means a removal that shifts later positions cannot move a bottle still
					// waiting to be deleted.
					iIndex = _tabBottles.getSelectedRows()[j];
					bottleDelete(iIndex);
				}
				
				//nastavení přehledu lahví
				refreshTableBottles();
			}
		}
	}

	//Tools | Print action performed
	private void toolOverviewAll(ActionEvent e){
		// CtrlList in mode ALL gets no list and works from its mode alone.
		CtrlList oCtrl = new CtrlList(this, CtrlList.ALL, null);
		oCtrl = null;
	}

	//Tools | Archive time list action performed
	private void toolOverviewOldOnly(ActionEvent e){
		// Mode OLD_ONLY is the list of bottles whose archive time is reached or passed, as the
		// menu tooltip describes.
		CtrlList oCtrl = new CtrlList(this, CtrlList.OLD_ONLY, null);
		oCtrl = null;
	}

	//Tools | Print drunken action performed
	private void toolOverviewDrunkenOnly(ActionEvent e){
		// The drunken list is passed in from the global data; the menu item is enabled only when
		// the setting that keeps this list is on.
		CtrlList oCtrl = new CtrlList(this, CtrlList.DRUNKEN_ONLY, WineCellarMain.getGlobal().getDrunkenBottles().getList());
		oCtrl = null;
	}

	//Tools | Search action performed
	private void toolSearch(ActionEvent e){
		// Search works over the whole cellar; the dialog gets only this frame.
		CtrlSearch oCtrl = new CtrlSearch(this);
		oCtrl = null;
	}
	
	/**
	 * Opens the placement dialog with the active storage, the box named in tfBunky and the bottle
	 * at the selected table row; the buttons that call it are enabled by tableBottlesChanged. The
	 * table is not rebuilt here afterwards.
	 */
	private void bottlePlacement(ActionEvent e){
		Storage oRegal = WineCellarMain.getGlobal().getStorages().getActiveStorage();
		StorageBox oBunka = oRegal.getStorageBox(tfBunky.getText());
		Bottle oLahev = oBunka.getBottle(_tabBottles.getSelectedRow());

		CtrlPlacement oCtrl = new CtrlPlacement(this, oRegal, oBunka, oLahev);
		
		oRegal = null;
		oBunka = null;
		oLahev = null;
		oCtrl = null;
	}

	//Bottle | Edit action performed
	public void bottleEdit(ActionEvent e){
		Bottle oLahev = null;
		// -1 means no row is selected, and then the method does nothing.
		int iIndex = _tabBottles.getSelectedRow();
		int iRadaBox = 0;
		int iSloupecBox = 0;

		if (iIndex > -1){
			// The table row index is also the box's bottle index, as fillTableBottles builds row i
			// from getBottle(i).
			oLahev = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(tfBunky.getText()).getBottle(iIndex);
		}

		if (oLahev != null){
			StorageBox oBunka = null;
			// The position is saved before the dialog, since the dialog edits this bottle object
			// and its row and column may change.
			iRadaBox = oLahev.getBoxRow();
			iSloupecBox = oLahev.getBoxCollumn();
			oBunka = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(tfBunky.getText());
			CtrlBottle oCtrl = new CtrlBottle(this, oLahev, oBunka, WineCellarMain.getGlobal().getStorages().getActiveStorage(), CtrlBottle.BOTTLE_EDIT);
	
			if (!oCtrl.wasCanceled()){
				// An unchanged position writes the bottle back to its cell with the last argument
				// false; a moved bottle has its old cell cleared first and is then placed at the
				// new cell with true, as new bottles are.
				if ((iRadaBox == oLahev.getBoxRow()) && (iSloupecBox == oLahev.getBoxCollumn())){
					oBunka.setBottle(oLahev, oLahev.getBoxRow(), oLahev.getBoxCollumn(), false);
				}else{
					oBunka.deleteBottle(iRadaBox, iSloupecBox);
					oBunka.setBottle(oLahev, oLahev.getBoxRow(), oLahev.getBoxCollumn(), true);
				}

				// The bottle list is rebuilt so changed names, predicates, producers or years
				// show.
				fillTableBottles(tfBunky.getText());
			}
			
			oBunka = null;
			oCtrl = null;
		}
	}

	/**
	 * Opens CtrlStorageBox for the box named in tfBunky, but only while a box row is selected;
	 * actionPerformed has no branch that calls it.
	 */
	public void boxEdit(ActionEvent e){
		StorageBox box = null;
		int iIndex = _tabBoxes.getSelectedRow();
		
		if (iIndex > -1){
			box = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(tfBunky.getText());
		}

		if (box != null){
			CtrlStorageBox ctrl = new CtrlStorageBox(this, box);
	
			if (!ctrl.wasCanceled()){
				// On OK the box table is rebuilt, which replaces its model and clears the row
				// selection.
				refreshTableBoxes();
			}
			
			ctrl = null;
		}
	}
	
	/**
	 * Appends a blank entry and then every storage name by index from 0 to getCount minus 1, then
	 * selects the blank entry; it does not clear the combo, so toolImport calls removeAllItems
	 * before calling it.
	 */
	private void setComboRegals(){
		int i = 0;
		
		// The combo is not editable, so only listed names can be chosen.
		cbRegaly.setEditable(false);
		cbRegaly.addItem(" ");
		for (i = 0; i < WineCellarMain.getGlobal().getStorages().getCount(); i++){
			cbRegaly.addItem(WineCellarMain.getGlobal().getStorages().getNames().get(i));
		}	

		// With the combo listener attached, this selection runs changeRegal, which disables regal
		// edit and delete unless the blank entry names a storage.
		cbRegaly.setSelectedIndex(0);
	}

	/**
	 * Registers this frame for every menu item, button and the combo, plus one shared mouse
	 * listener on both tables; the constructor calls it before setComboRegals so the combo's first
	 * events already reach changeRegal.
	 */
	private void initListeners(){
		_menuFileExit.addActionListener(this);
		_menuHelpAbout.addActionListener(this);
		_menuHelpRegister.addActionListener(this);
		_menuRegalNew.addActionListener(this);
		_menuRegalEdit.addActionListener(this);
		_menuRegalDelete.addActionListener(this);
		_menuBottleNew.addActionListener(this);
		_menuBottleEdit.addActionListener(this);
		_menuBottleCopy.addActionListener(this);
		_menuBottlePaste.addActionListener(this);
		_menuBottleDelete.addActionListener(this);
		_menuBottlePlacement.addActionListener(this);
		_butRegalNew.addActionListener(this);
		_butRegalEdit.addActionListener(this);
		_butRegalDelete.addActionListener(this);
		_butBottleNew.addActionListener(this);
		_butBottleEdit.addActionListener(this);
		_butBottleCopy.addActionListener(this);
		_butBottlePaste.addActionListener(this);
		_butBottleDelete.addActionListener(this);
		_butToolSearch.addActionListener(this);
		_butBottlePlacement.addActionListener(this);
		_butFileExit.addActionListener(this);
		_menuToolSearch.addActionListener(this);
		_menuToolPrint.addActionListener(this);
		_menuToolList.addActionListener(this);
		_menuToolListDrunken.addActionListener(this);
		_menuToolImport.addActionListener(this);
		_menuToolSettings.addActionListener(this);
		_tabBottles.addMouseListener(_mouseListener);
		_tabBoxes.addMouseListener(_mouseListener);
		cbRegaly.addActionListener(this);
	}

	/**
	 * Selecting a bottle shows its details and enables the actions that need a selected bottle,
	 * as far as the trial check allows.
	 */
	public void tableBottlesChanged(){
		int iIndex = _tabBottles.getSelectedRow();
		
		// A -1 row clears all detail fields and the photo; any other row shows that bottle.
		fillPanelBottle(iIndex);

		// The bottle actions are switched on first, because setMenuEnabled can only switch these
		// off, never on.
		_butBottleCopy.setEnabled(true);
		_menuBottleCopy.setEnabled(true);
		_butBottleEdit.setEnabled(true);
		_menuBottleEdit.setEnabled(true);
		_butBottleDelete.setEnabled(true);
		_menuBottleDelete.setEnabled(true);
		_butBottlePlacement.setEnabled(true);
		_menuBottlePlacement.setEnabled(true);
		// Masking with the trial condition turns all of them off again when the copy is
		// unregistered and no days remain.
		setMenuEnabled(WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0);
	}

	public void tableBoxesChanged(){
		// Reloads the bottle list of the selected box and records the box name in tfBunky.
		refreshTableBottles();
		
		_butBottleNew.setEnabled(true);
		_menuBottleNew.setEnabled(true);
		// Paste is offered only while the copied list holds at least one bottle.
		_butBottlePaste.setEnabled(WineCellarMain.getGlobal().copiedBottles() > 0);
		_menuBottlePaste.setEnabled(WineCellarMain.getGlobal().copiedBottles() > 0);
		// The new bottle model has no selection, so the actions that need a chosen bottle go off
		// until one is clicked.
		_butBottleCopy.setEnabled(false);
		_menuBottleCopy.setEnabled(false);
		_butBottleEdit.setEnabled(false);
		_menuBottleEdit.setEnabled(false);
		_butBottleDelete.setEnabled(false);
		_menuBottleDelete.setEnabled(false);
		_butBottlePlacement.setEnabled(false);
		_menuBottlePlacement.setEnabled(false);
		setMenuEnabled(WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0);
	}

	public void refreshTableBoxes(){
		// Rebuilds the box table from the active storage, which changeRegal last set.
		fillTableBoxes(WineCellarMain.getGlobal().getStorages().getActiveStorage());
	}
	
	public void refreshTableBottles(){
		StorageBox box = null;
		// Column 0 of the box table holds the box name, as fillTableBoxes writes it.
		String name = (String) _tabModelBoxes.getValueAt(_tabBoxes.getSelectedRow(), 0);

		// A name with no matching box in the active storage leaves tfBunky and the bottle table
		// unchanged.
		box = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(name);
		if (box != null){
			// This is the only place here that records the chosen box name used by the bottle
			// handlers.
			tfBunky.setText(box.getName());
			if (box != null){
				fillTableBottles(box.getName());
			}
		}
	}

	/**
	 * Nastavi obsah tabulky lahvi podle zadaneho boxu
	 * @param name Nazev boxu
	 */
	private void fillTableBottles(String name){
		// Builds a fresh four-column model for the named box of the active storage; when the
		// storage or box is missing, the table keeps its old model.
		String[] columnNames = {"Název","Přívlastek","Producent","Ročník"};
		Object[][] data = null;
		
		Storage storage = null;
		StorageBox box = null;
		Bottle bottle = null;
		int i = 0;
		
		storage = WineCellarMain.getGlobal().getStorages().getActiveStorage();
		if (storage!=null){
			box = storage.getStorageBox(name);
			if (box != null){
				// One row per bottle, in getBottle order, which is why row indexes double as
				// bottle indexes elsewhere; a null bottle leaves its row blank.
				data = new Object[box.getCount()][4];
				for (i = 0; i < box.getCount(); i++){
					bottle = box.getBottle(i);
					if (bottle != null){
						data[i][0] = bottle.getName();
						data[i][1] = bottle.getPredicate();
						data[i][2] = bottle.getProducer();
						// The year is turned into text by string concatenation.
						data[i][3] = "" + bottle.getYear();
					}
				}
				
				// setModel with a new model rebuilds the columns, as auto-create is on, and clears
				// the row selection.
				_tabModelBottles = new WineCellarTableModel(data, columnNames);
				_tabBottles.setModel(_tabModelBottles);
			}
		}		
	}
	
	/**
	 * Vyplnění tabulky boxů podle starého či nově načteného regálu    
	 */
	private void fillTableBoxes(Storage storage){
		// Two columns: box name and caption; refreshTableBottles reads the name from column 0.
		String[] columnNames = {"Název","Popis"};
		Object[][] data = null;
		int i = 0;
		int j = 0;
		int cnt = 0;
		
		// The array has room for every cell of the regal's grid, visited row by row from (1,1);
		// cells without a box are skipped, so a 2 by 3 regal with 5 boxes gives 5 filled rows and
		// 1 empty trailing row.
		data = new Object[storage.getRows() * storage.getCollumns()][2];
		for (i = 1; i <= storage.getRows(); i++){
			for (j = 1; j <= storage.getCollumns(); j++){
				// Row and column indexes run from 1, not 0.
				if (storage.getStorageBox(i, j) != null){
					data[cnt][0] = storage.getStorageBox(i, j).getName();
					data[cnt][1] = storage.getStorageBox(i, j).getCaption();
					cnt++;
				}
			}
		}
	
		// A new model replaces the old one, which clears the box selection.
		_tabModelBoxes = new WineCellarTableModel(data, columnNames);
		_tabBoxes.setModel(_tabModelBoxes);
	}
	
	/**
	 * Změna obsahu tabulky boxů po výběru nového regálu
	 */
	private void changeRegal(ActionEvent e){
		String str = "";
		Storage storage = null;
		
		// getSelectedItem is null right after removeAllItems, and the blank entry when nothing
		// real is chosen.
		str = (String)cbRegaly.getSelectedItem();
				
		// The import empties the combo before refilling it; nothing selected matches no regal.
		storage = (str == null) ? null : WineCellarMain.getGlobal().getStorages().getStorage(str);

		// Only a name that getStorage resolves becomes active; for anything else the previously
		// active storage stays set and the box table is emptied.
		if (storage != null){
			//nastavuju aktivni storage
			WineCellarMain.getGlobal().getStorages().setActiveStorage(str);
			// Boxes are listed for the storage just made active.
			fillTableBoxes(storage);
		}else {
			// An empty model shows an empty box table.
			_tabModelBoxes = new WineCellarTableModel();
			_tabBoxes.setModel(_tabModelBoxes);
		}
		
		// The bottle table is emptied in every case, since a regal change leaves no box chosen in
		// the table.
		_tabModelBottles = new WineCellarTableModel();
		_tabBottles.setModel(_tabModelBottles);

		//editace a zruseni regalu jen pro vybrany existujici regal
		_butRegalDelete.setEnabled(storage != null);
		// The menu item follows the same storage test as its button.
		_menuRegalDelete.setEnabled(storage != null);
		_butRegalEdit.setEnabled(storage != null);
		_menuRegalEdit.setEnabled(storage != null);
		// All bottle actions go off until a box and then a bottle are chosen again.
		_butBottleNew.setEnabled(false);
		_menuBottleNew.setEnabled(false);
		_butBottleCopy.setEnabled(false);
		_menuBottleCopy.setEnabled(false);
		_butBottleEdit.setEnabled(false);
		_menuBottleEdit.setEnabled(false);
		_butBottlePaste.setEnabled(false);
		_menuBottlePaste.setEnabled(false);
		_butBottleDelete.setEnabled(false);
		_menuBottleDelete.setEnabled(false);
		_butBottlePlacement.setEnabled(false);
		_menuBottlePlacement.setEnabled(false);
		// Masking last keeps regal New and the tools in line with registration after every regal
		// change.
		setMenuEnabled(WineCellarMain.getGlobal().registered() || WineCellarMain.getGlobal().getRestOfDays() > 0);
	}

	/**
	 * Vymaže láhev z daneho místa
	 */
	private void bottleDelete(int iIndex){
		Bottle bottle = null;
		
		//smazání aktuálních lahví
		if (iIndex > -1){
			// The bottle is fetched first so its own row and column name the cell to clear and the
			// same object can go to the drunken list.
			bottle = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(tfBunky.getText()).getBottle(iIndex);
			WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(tfBunky.getText()).deleteBottle(bottle.getBoxRow(), bottle.getBoxCollumn());
		
			//vypité lahve
			if (WineCellarMain.getGlobal().getSettings().createListDrunken()){
				// Deleted bottles are kept in the drunken list only when the setting for that list
				// is on.
				WineCellarMain.getGlobal().getDrunkenBottles().addBottle(bottle);
			}
		}
		
		bottle = null;
	}
	
	
	/**
	 * Shows every property of the bottle at the given table row of the chosen box, or clears all
	 * fields and the photo for -1; a valid row whose bottle is null leaves the fields and photo as
	 * they were.
	 */
	private void fillPanelBottle(int iIndex){
		Bottle bottle = null;
		
		if (iIndex > -1){
			bottle = WineCellarMain.getGlobal().getStorages().getActiveStorage().getStorageBox(tfBunky.getText()).getBottle(iIndex);
		
			if (bottle != null){
				// Numeric values are shown through string concatenation.
				tfAlkohol.setText("" + bottle.getSpirit());
				tfCukr.setText("" + bottle.getSugar());
				tfKyseliny.setText("" + bottle.getAcids());
				tfBarva.setText(bottle.getColour());
				tfCena.setText("" + bottle.getPrice());
				// Taste longer than 95 characters is cut to its first 95 plus three dots; a
				// 120-character text becomes 98 characters, while exactly 95 is shown whole.
				if (bottle.getTaste().length() > 95){
					tfChut.setText(bottle.getTaste().substring(0, 95) + "...");
				}else{
					tfChut.setText(bottle.getTaste());
				}
				tfDobaDo.setText("" + bottle.getArchiveTo());
				tfDobaOd.setText("" + bottle.getArchiveFrom());
				tfHodnoceni.setText(bottle.getDenomination());
				tfKralVin.setText(bottle.getStringKralVin());
				tfMedaile.setText(bottle.getMedals());
				tfKde.setText(bottle.getPurchase());
				tfKdy.setText(bottle.getDateAsString());
				tfObjem.setText("" + bottle.getVolume());
				tfOblast.setText(bottle.getArea());
				tfPodoblast.setText(bottle.getSubArea());
				tfObec.setText(bottle.getVillage());
				tfOdruda.setText(bottle.getSort());
				tfPrivlastek.setText(bottle.getPredicate());
				tfProducent.setText(bottle.getProducer());
				tfRocnik.setText("" + bottle.getYear());
				tfSarze.setText(bottle.getCharge());
				tfTeplotaDo.setText("" + bottle.getTemperatureTo());
				tfTeplotaOd.setText("" + bottle.getTemperatureFrom());
				tfTrat.setText(bottle.getLine());
				tfVlhkostDo.setText("" + bottle.getHumidityTo());
				tfVlhkostOd.setText("" + bottle.getHumidityFrom());
				tfVune.setText(bottle.getFragnance());
				tfZeme.setText(bottle.getCountry());
				tfKategorie.setText(bottle.getCathegory());
				tfNazev.setText(bottle.getName());
				tfTyp.setText(bottle.getType());
				tfVhodne.setText(bottle.getSuitableFor());
				tfBoxRada.setText("" + bottle.getBoxRow());
				tfBoxSloupec.setText("" + bottle.getBoxCollumn());				

				// The photo is stored for paint, and repaint makes paint draw it over the photo
				// panel.
				_photo = bottle.getPhoto();
				
				repaint();				
			}
		}else{
			// Clearing every field and the photo keeps the right side from showing an earlier
			// bottle.
			tfAlkohol.setText("");
			tfCukr.setText("");
			tfKyseliny.setText("");
			tfBarva.setText("");
			tfCena.setText("");
			tfChut.setText("");
			tfDobaDo.setText("");
			tfDobaOd.setText("");
			tfHodnoceni.setText("");
			tfKralVin.setText("");
			tfMedaile.setText("");
			tfKde.setText("");
			tfKdy.setText("");
			tfObjem.setText("");
			tfOblast.setText("");
			tfPodoblast.setText("");
			tfObec.setText("");
			tfOdruda.setText("");
			tfPrivlastek.setText("");
			tfProducent.setText("");
			tfRocnik.setText("");
			tfSarze.setText("");
			tfTeplotaDo.setText("");
			tfTeplotaOd.setText("");
			tfTrat.setText("");
			tfVlhkostDo.setText("");
			tfVlhkostOd.setText("");
			tfVune.setText("");
			tfZeme.setText("");
			tfKategorie.setText("");
			tfNazev.setText("");
			tfTyp.setText("");
			tfVhodne.setText("");
			tfBoxRada.setText("");
			tfBoxSloupec.setText("");
			
			_photo = null;
		}
	}

	/**
	 * Turns actions off when bEnabled is false and otherwise leaves them as the caller set them:
	 * most entries are ANDed with their current state, so this method cannot switch them on. Regal
	 * New is the exception and follows bEnabled directly. Tools depend on registration alone; for
	 * example, an unregistered copy with 10 days left keeps regal and bottle actions but loses
	 * search, the lists and import.
	 */
	private void setMenuEnabled(boolean bEnabled){
		_menuBottleCopy.setEnabled(_menuBottleCopy.isEnabled() && bEnabled);
		_butBottleCopy.setEnabled(_butBottleCopy.isEnabled() && bEnabled);
		_menuBottleEdit.setEnabled(_menuBottleEdit.isEnabled() && bEnabled);
		_butBottleEdit.setEnabled(_butBottleEdit.isEnabled() && bEnabled);
		_menuBottleNew.setEnabled(_menuBottleNew.isEnabled() && bEnabled);
		_butBottleNew.setEnabled(_butBottleNew.isEnabled() && bEnabled);
		// Regal New needs no selection, so it follows the trial condition directly and comes back
		// once it holds.
		_menuRegalNew.setEnabled(bEnabled);
		_menuRegalEdit.setEnabled(_menuRegalEdit.isEnabled() && bEnabled);
		_butRegalNew.setEnabled(bEnabled);
		_butRegalEdit.setEnabled(_butRegalEdit.isEnabled() && bEnabled);
		_menuBottlePaste.setEnabled(_menuBottlePaste.isEnabled() && bEnabled);
		_butBottlePaste.setEnabled(_butBottlePaste.isEnabled() && bEnabled);
		_menuBottleDelete.setEnabled(_menuBottleDelete.isEnabled() && bEnabled);
		_butBottleDelete.setEnabled(_butBottleDelete.isEnabled() && bEnabled);
		_menuRegalDelete.setEnabled(_menuRegalDelete.isEnabled() && bEnabled);
		_butBottlePlacement.setEnabled(_butBottlePlacement.isEnabled() && bEnabled);
		_menuBottlePlacement.setEnabled(_menuBottlePlacement.isEnabled() && bEnabled);
		_butRegalDelete.setEnabled(_butRegalDelete.isEnabled() && bEnabled);

		// The list views and import follow registration only, regardless of remaining trial days.
		_menuToolPrint.setEnabled(WineCellarMain.getGlobal().registered());
		_menuToolList.setEnabled(WineCellarMain.getGlobal().registered());
		// The drunken list also needs the setting that makes bottleDelete fill that list.
		_menuToolListDrunken.setEnabled(WineCellarMain.getGlobal().registered() && WineCellarMain.getGlobal().getSettings().createListDrunken());
		_menuToolImport.setEnabled(WineCellarMain.getGlobal().registered());
		_butToolSearch.setEnabled(WineCellarMain.getGlobal().registered());
		_menuToolSearch.setEnabled(WineCellarMain.getGlobal().registered());
	}

	/**
	 * After the normal painting, draws the current photo image at the top-left corner of the photo
	 * view panel, using a Graphics taken from that panel and disposed right after, since it is
	 * created just for this drawing.
	 */
	public void paint(Graphics g){
		super.paint(g); 
		
		if (_photo != null){
			Graphics gPhoto = _pnlPhotoView.getGraphics();
			gPhoto.drawImage(_photo.getImage().getImage(), 0, 0, this);
			gPhoto.dispose();
		}
	} 
	
}
