/*
 * Hands out one shared BusinessContext and, through it, one cached instance for each of its BLL
 * types, so callers reach business objects without constructing them. getInstance builds the
 * context lazily, on its first call. Each getter keeps its BLL behind a SoftReference in a field
 * that shares the BLL type's name. It returns the cached object while the garbage collector has
 * not cleared it, and otherwise creates a fresh one and caches that instead. Each type is cached
 * and reclaimed separately, so a later call may return a different object than an earlier one, and
 * callers should not rely on identity or on state kept inside a BLL.
 */
package fenlatro.oep.bll;

import java.lang.ref.SoftReference;

public class BusinessContext {
	
	/**
	 * Stays null until the first getInstance call, then holds the one shared context for the life
	 * of the class.
	 */
	private static BusinessContext theInstance;
	/**
	 * Used only as the monitor for creating the singleton.
	 */
	private static Object objInstanceLocker = new Object();
	
	/**
	 * Private, so getInstance is the only way to obtain a context. The field initializers have
	 * already set these references to null before this body runs, so every cache starts empty
	 * either way.
	 */
	private BusinessContext() {
		
		OACaseBaseBLL = null;
		OACase_MM_Borrowing_HisBLL = null;
		OACase_MM_BorrowingBLL = null;
		OACase_MM_DocumentApproval_HisBLL = null;
		OACase_MM_DocumentApprovalBLL = null;
		OACase_MM_DrawMoney_HisBLL = null;
		OACase_MM_DrawMoneyBLL = null;
		OACase_MM_FileCirculation_HisBLL = null;
		OACase_MM_FileCirculation_ReaderBLL = null;
		OACase_MM_FileCirculationBLL = null;
		OACase_MM_OfficialReception_HisBLL = null;
		OACase_MM_OfficialReceptionBLL = null;
		OACase_MM_PersonalPurchases_HisBLL = null;
		OACase_MM_PersonalPurchasesBLL = null;
		OACase_MM_RefundTuitio_HisBLL = null;
		OACase_MM_RefundTuitioBLL = null;
		OACase_MM_TravelExpenses_HisBLL = null;
		OACase_MM_TravelExpensesBLL = null;
		OACase_MM_WorkOvertime_HisBLL = null;
		OACase_MM_WorkOvertimeBLL = null;
		OAWorkflowBLL = null;
		OAWorkflowNodesBLL = null;
		StdUserBLL = null;
		StdSystemBLL = null;
	}
	
	public static BusinessContext getInstance() {
		
		// This unlocked check lets every call after the first return without taking the lock.
		if(theInstance == null) {
			synchronized(objInstanceLocker) {
				// Checked again under the lock because another thread may have created the
				// instance while this one waited; without this check a second context could
				// replace the first.
				if(theInstance == null) {
					theInstance = new BusinessContext();
				}
			}
		}
		
		return theInstance;
	}
	
	/**
	 * The field name matches its type name. Java resolves the bare name to this field in
	 * expressions such as OACaseBaseBLL.get(), and to the type in declarations and after new, so
	 * renaming one side changes how the other is read.
	 */
	private SoftReference<OACaseBaseBLL> OACaseBaseBLL = null;
	/**
	 * Returns the cached object if the SoftReference still holds it, otherwise builds and caches a
	 * new one. The reference is null before the first call and is cleared by the collector under
	 * memory pressure.
	 */
	public OACaseBaseBLL getOACaseBaseBLL() {
		
		OACaseBaseBLL result = null;
		if(OACaseBaseBLL != null) {
			// The result of get() is read once into a local, because the referent can be cleared
			// between two separate calls to get().
			result = OACaseBaseBLL.get();
		}
		
		// Reached on the first call, or after the collector has cleared the old object; in both
		// cases the stale reference is replaced.
		if(result == null) {
			// The local strong reference keeps the new object alive until it is returned, so the
			// caller never receives null from this getter.
			result = new OACaseBaseBLL();
			OACaseBaseBLL = new SoftReference<OACaseBaseBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_Borrowing_HisBLL> OACase_MM_Borrowing_HisBLL = null;
	/**
	 * Same soft-cached lookup as getOACaseBaseBLL, for the borrowing _His type.
	 */
	public OACase_MM_Borrowing_HisBLL getOACase_MM_Borrowing_HisBLL() {
		
		OACase_MM_Borrowing_HisBLL result = null;
		if(OACase_MM_Borrowing_HisBLL != null) {
			result = OACase_MM_Borrowing_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_Borrowing_HisBLL();
			OACase_MM_Borrowing_HisBLL = new SoftReference<OACase_MM_Borrowing_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_BorrowingBLL> OACase_MM_BorrowingBLL = null;
	/**
	 * Same soft-cached lookup, for the borrowing type, cached separately from its _His
	 * counterpart.
	 */
	public OACase_MM_BorrowingBLL getOACase_MM_BorrowingBLL() {
		
		OACase_MM_BorrowingBLL result = null;
		if(OACase_MM_BorrowingBLL != null) {
			result = OACase_MM_BorrowingBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_BorrowingBLL();
			OACase_MM_BorrowingBLL = new SoftReference<OACase_MM_BorrowingBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_DocumentApproval_HisBLL> OACase_MM_DocumentApproval_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the document-approval _His type.
	 */
	public OACase_MM_DocumentApproval_HisBLL getOACase_MM_DocumentApproval_HisBLL() {
		
		OACase_MM_DocumentApproval_HisBLL result = null;
		if(OACase_MM_DocumentApproval_HisBLL != null) {
			result = OACase_MM_DocumentApproval_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_DocumentApproval_HisBLL();
			OACase_MM_DocumentApproval_HisBLL = new SoftReference<OACase_MM_DocumentApproval_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_DocumentApprovalBLL> OACase_MM_DocumentApprovalBLL = null;
	/**
	 * Same soft-cached lookup, for the document-approval type.
	 */
	public OACase_MM_DocumentApprovalBLL getOACase_MM_DocumentApprovalBLL() {
		
		OACase_MM_DocumentApprovalBLL result = null;
		if(OACase_MM_DocumentApprovalBLL != null) {
			result = OACase_MM_DocumentApprovalBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_DocumentApprovalBLL();
			OACase_MM_DocumentApprovalBLL = new SoftReference<OACase_MM_DocumentApprovalBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_DrawMoney_HisBLL> OACase_MM_DrawMoney_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the draw-money _His type.
	 */
	public OACase_MM_DrawMoney_HisBLL getOACase_MM_DrawMoney_HisBLL() {
		
		OACase_MM_DrawMoney_HisBLL result = null;
		if(OACase_MM_DrawMoney_HisBLL != null) {
			result = OACase_MM_DrawMoney_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_DrawMoney_HisBLL();
			OACase_MM_DrawMoney_HisBLL = new SoftReference<OACase_MM_DrawMoney_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_DrawMoneyBLL> OACase_MM_DrawMoneyBLL = null;
	/**
	 * Same soft-cached lookup, for the draw-money type.
	 */
	public OACase_MM_DrawMoneyBLL getOACase_MM_DrawMoneyBLL() {
		
		OACase_MM_DrawMoneyBLL result = null;
		if(OACase_MM_DrawMoneyBLL != null) {
			result = OACase_MM_DrawMoneyBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_DrawMoneyBLL();
			OACase_MM_DrawMoneyBLL = new SoftReference<OACase_MM_DrawMoneyBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_FileCirculation_HisBLL> OACase_MM_FileCirculation_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the file-circulation _His type.
	 */
	public OACase_MM_FileCirculation_HisBLL getOACase_MM_FileCirculation_HisBLL() {
		
		OACase_MM_FileCirculation_HisBLL result = null;
		if(OACase_MM_FileCirculation_HisBLL != null) {
			result = OACase_MM_FileCirculation_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_FileCirculation_HisBLL();
			OACase_MM_FileCirculation_HisBLL = new SoftReference<OACase_MM_FileCirculation_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_FileCirculation_ReaderBLL> OACase_MM_FileCirculation_ReaderBLL = null;
	/**
	 * Same soft-cached lookup, for the file-circulation reader type.
	 */
	public OACase_MM_FileCirculation_ReaderBLL getOACase_MM_FileCirculation_ReaderBLL() {
		
		OACase_MM_FileCirculation_ReaderBLL result = null;
		if(OACase_MM_FileCirculation_ReaderBLL != null) {
			result = OACase_MM_FileCirculation_ReaderBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_FileCirculation_ReaderBLL();
			OACase_MM_FileCirculation_ReaderBLL = new SoftReference<OACase_MM_FileCirculation_ReaderBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_FileCirculationBLL> OACase_MM_FileCirculationBLL = null;
	/**
	 * Same soft-cached lookup, for the file-circulation type.
	 */
	public OACase_MM_FileCirculationBLL getOACase_MM_FileCirculationBLL() {
		
		OACase_MM_FileCirculationBLL result = null;
		if(OACase_MM_FileCirculationBLL != null) {
			result = OACase_MM_FileCirculationBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_FileCirculationBLL();
			OACase_MM_FileCirculationBLL = new SoftReference<OACase_MM_FileCirculationBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_OfficialReception_HisBLL> OACase_MM_OfficialReception_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the official-reception _His type.
	 */
	public OACase_MM_OfficialReception_HisBLL getOACase_MM_OfficialReception_HisBLL() {
		
		OACase_MM_OfficialReception_HisBLL result = null;
		if(OACase_MM_OfficialReception_HisBLL != null) {
			result = OACase_MM_OfficialReception_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_OfficialReception_HisBLL();
			OACase_MM_OfficialReception_HisBLL = new SoftReference<OACase_MM_OfficialReception_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_OfficialReceptionBLL> OACase_MM_OfficialReceptionBLL = null;
	/**
	 * Same soft-cached lookup, for the official-reception type.
	 */
	public OACase_MM_OfficialReceptionBLL getOACase_MM_OfficialReceptionBLL() {
		
		OACase_MM_OfficialReceptionBLL result = null;
		if(OACase_MM_OfficialReceptionBLL != null) {
			result = OACase_MM_OfficialReceptionBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_OfficialReceptionBLL();
			OACase_MM_OfficialReceptionBLL = new SoftReference<OACase_MM_OfficialReceptionBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_PersonalPurchases_HisBLL> OACase_MM_PersonalPurchases_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the personal-purchases _His type.
	 */
	public OACase_MM_PersonalPurchases_HisBLL getOACase_MM_PersonalPurchases_HisBLL() {
		
		OACase_MM_PersonalPurchases_HisBLL result = null;
		if(OACase_MM_PersonalPurchases_HisBLL != null) {
			result = OACase_MM_PersonalPurchases_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_PersonalPurchases_HisBLL();
			OACase_MM_PersonalPurchases_HisBLL = new SoftReference<OACase_MM_PersonalPurchases_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_PersonalPurchasesBLL> OACase_MM_PersonalPurchasesBLL = null;
	/**
	 * Same soft-cached lookup, for the personal-purchases type.
	 */
	public OACase_MM_PersonalPurchasesBLL getOACase_MM_PersonalPurchasesBLL() {
		
		OACase_MM_PersonalPurchasesBLL result = null;
		if(OACase_MM_PersonalPurchasesBLL != null) {
			result = OACase_MM_PersonalPurchasesBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_PersonalPurchasesBLL();
			OACase_MM_PersonalPurchasesBLL = new SoftReference<OACase_MM_PersonalPurchasesBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_RefundTuitio_HisBLL> OACase_MM_RefundTuitio_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the RefundTuitio _His type.
	 */
	public OACase_MM_RefundTuitio_HisBLL getOACase_MM_RefundTuitio_HisBLL() {
		
		OACase_MM_RefundTuitio_HisBLL result = null;
		if(OACase_MM_RefundTuitio_HisBLL != null) {
			result = OACase_MM_RefundTuitio_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_RefundTuitio_HisBLL();
			OACase_MM_RefundTuitio_HisBLL = new SoftReference<OACase_MM_RefundTuitio_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_RefundTuitioBLL> OACase_MM_RefundTuitioBLL = null;
	/**
	 * Same soft-cached lookup, for the RefundTuitio type.
	 */
	public OACase_MM_RefundTuitioBLL getOACase_MM_RefundTuitioBLL() {
		
		OACase_MM_RefundTuitioBLL result = null;
		if(OACase_MM_RefundTuitioBLL != null) {
			result = OACase_MM_RefundTuitioBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_RefundTuitioBLL();
			OACase_MM_RefundTuitioBLL = new SoftReference<OACase_MM_RefundTuitioBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_TravelExpenses_HisBLL> OACase_MM_TravelExpenses_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the travel-expenses _His type.
	 */
	public OACase_MM_TravelExpenses_HisBLL getOACase_MM_TravelExpenses_HisBLL() {
		
		OACase_MM_TravelExpenses_HisBLL result = null;
		if(OACase_MM_TravelExpenses_HisBLL != null) {
			result = OACase_MM_TravelExpenses_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_TravelExpenses_HisBLL();
			OACase_MM_TravelExpenses_HisBLL = new SoftReference<OACase_MM_TravelExpenses_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_TravelExpensesBLL> OACase_MM_TravelExpensesBLL = null;
	/**
	 * Same soft-cached lookup, for the travel-expenses type.
	 */
	public OACase_MM_TravelExpensesBLL getOACase_MM_TravelExpensesBLL() {
		
		OACase_MM_TravelExpensesBLL result = null;
		if(OACase_MM_TravelExpensesBLL != null) {
			result = OACase_MM_TravelExpensesBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_TravelExpensesBLL();
			OACase_MM_TravelExpensesBLL = new SoftReference<OACase_MM_TravelExpensesBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_WorkOvertime_HisBLL> OACase_MM_WorkOvertime_HisBLL = null;
	/**
	 * Same soft-cached lookup, for the work-overtime _His type.
	 */
	public OACase_MM_WorkOvertime_HisBLL getOACase_MM_WorkOvertime_HisBLL() {
		
		OACase_MM_WorkOvertime_HisBLL result = null;
		if(OACase_MM_WorkOvertime_HisBLL != null) {
			result = OACase_MM_WorkOvertime_HisBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_WorkOvertime_HisBLL();
			OACase_MM_WorkOvertime_HisBLL = new SoftReference<OACase_MM_WorkOvertime_HisBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OACase_MM_WorkOvertimeBLL> OACase_MM_WorkOvertimeBLL = null;
	/**
	 * Same soft-cached lookup, for the work-overtime type.
	 */
	public OACase_MM_WorkOvertimeBLL getOACase_MM_WorkOvertimeBLL() {
		
		OACase_MM_WorkOvertimeBLL result = null;
		if(OACase_MM_WorkOvertimeBLL != null) {
			result = OACase_MM_WorkOvertimeBLL.get();
		}
		
		if(result == null) {
			result = new OACase_MM_WorkOvertimeBLL();
			OACase_MM_WorkOvertimeBLL = new SoftReference<OACase_MM_WorkOvertimeBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OAWorkflowBLL> OAWorkflowBLL = null;
	/**
	 * Same soft-cached lookup, for the workflow type.
	 */
	public OAWorkflowBLL getOAWorkflowBLL() {
		
		OAWorkflowBLL result = null;
		if(OAWorkflowBLL != null) {
			result = OAWorkflowBLL.get();
		}
		
		if(result == null) {
			result = new OAWorkflowBLL();
			OAWorkflowBLL = new SoftReference<OAWorkflowBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<OAWorkflowNodesBLL> OAWorkflowNodesBLL = null;
	/**
	 * Same soft-cached lookup, for the workflow-nodes type.
	 */
	public OAWorkflowNodesBLL getOAWorkflowNodesBLL() {
		
		OAWorkflowNodesBLL result = null;
		if(OAWorkflowNodesBLL != null) {
			result = OAWorkflowNodesBLL.get();
		}
		
		if(result == null) {
			result = new OAWorkflowNodesBLL();
			OAWorkflowNodesBLL = new SoftReference<OAWorkflowNodesBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<StdUserBLL> StdUserBLL = null;
	/**
	 * Same soft-cached lookup, for the StdUserBLL type.
	 */
	public StdUserBLL getStdUserBLL() {
		
		StdUserBLL result = null;
		if(StdUserBLL != null) {
			result = StdUserBLL.get();
		}
		
		if(result == null) {
			result = new StdUserBLL();
			StdUserBLL = new SoftReference<StdUserBLL>(result);
		}
		
		return result;
	}
	
	private SoftReference<StdSystemBLL> StdSystemBLL = null;
	/**
	 * Same soft-cached lookup, for the StdSystemBLL type.
	 */
	public StdSystemBLL getStdSystemBLL() {
		
		StdSystemBLL result = null;
		if(StdSystemBLL != null) {
			result = StdSystemBLL.get();
		}
		
		if(result == null) {
			result = new StdSystemBLL();
			StdSystemBLL = new SoftReference<StdSystemBLL>(result);
		}
		
		return result;
	}
}
