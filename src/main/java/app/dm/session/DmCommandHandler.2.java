package app.dm.session;

import android.text.TextUtils;
import java.nio.charset.Charset;

import auth.Authenticator;
import app.dispatch2.ResponseHolder;
import fota.FotaConstants;
import app.fota.FotaUtils;
import header.HeaderMap;
import helper.StringHelper;
import app.log2.Logger2;
import app.sync.auth.AuthUtils;
import app.sync.auth.CountedString;
import app.sync.auth.ParseState;
import app.sync.auth.TreeContext;
import app.sync.auth.TreeException;
import app.sync.auth.TreeNode;
import app.sync.auth.TreeUtils;
import queue.ItemQueue;
import app.solver.StringUtils;
import app.galteto.util.ObjectHolder;
import app.sync.wbxml.AuthCredential;
import app.sync.wbxml.CommandTarget;
import app.sync.wbxml.ListRequest;
import app.sync.wbxml.ReplaceItem;
import app.sync.wbxml.Reply;
import app.sync.wbxml.SyncAlertCommand;
import app.sync.wbxml.SyncItemCommand;

public class DmCommandHandler {
	public static boolean aborted;
	public CommandTarget header;
	public Reply response;
	public ListRequest buffer;
	
	public static int pendingCount;

	public static ParseState session;
	public static ItemQueue activeConfig;
	public static ItemQueue altUriPaths;
	public static int flags;
	
	public String serverUrl;
	public static int errorCode;

	public SyncAlertCommand alert;
	public SyncItemCommand alert2;

	public boolean pending;

	/**
	 * OMNode 초기화
	 * 
	 * @param path
	 * @param context
	 * @throws TreeException
	 */
	public static void initFumoNodes(String path, TreeContext context) throws TreeException {
		char[] buffer = new char[path.length()];
		// walk up to the first ancestor that is not one of the FUMO sub nodes
		while (true) {
			TreeUtils.copyParentPath(path, buffer);
			path = AuthUtils.charsToString(buffer);
			if (TextUtils.isEmpty(path)) {
				Logger2.debug("szTmpbuf null!");
				break;
			} else {
				Logger2.debug(path);
				if (path.contains("/Update") ||
						path.contains("/DownloadAndUpdate") ||
						path.contains("/Download") ||
						path.contains("/Ext")) {
					continue;
				}
				TreeNode pNode = ObjectHolder.findNode(context.store, path);
				if (pNode == null) {
					TreeUtils.insertPath(context, path, 24, 1);
				}
				break;
			}
		}
		
		if (TextUtils.isEmpty(path)) {
			path = "";
		}
		
		String szNodeName;
		//PkgName
		szNodeName = StringUtils.concat(path, "/PkgName");
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//PkgVersion
		szNodeName = path + "/PkgVersion";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//Download
		String szfumodownloadpath = path + "/Download";
		createNodeIfMissing(context, szfumodownloadpath, 13, 2);
		szNodeName = szfumodownloadpath + "/PkgURL";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//Update
		String pFUMOupdatenode = path + "/Update";
		createNodeIfMissing(context, pFUMOupdatenode, 29, 2);
		ensureNodeEmpty(context, pFUMOupdatenode + "/PkgData");
		
		//DownloadAndUpdate
		String pFUMODownAndUpdatenode = path + "/DownloadAndUpdate";
		createNodeIfMissing(context, pFUMODownAndUpdatenode, 29, 2);
		szNodeName = pFUMODownAndUpdatenode + "/PkgURL";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		
		//State
		szNodeName = path + "/State";
		writeNodeValue(context, szNodeName, String.valueOf(FotaConstants.getFumoState()), 8, 2);
		
		//Ext
		String pFUMOExtnode = path + "/Ext";
		createNodeIfMissing(context, pFUMOExtnode, 25, 2);
		szNodeName = pFUMOExtnode + "/SvcState";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		szNodeName = pFUMOExtnode + "/DownloadConnType";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		szNodeName = pFUMOExtnode + "/DoCheckingRooting";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		szNodeName = pFUMOExtnode + "/Postpone";
		writeNodeValue(context, szNodeName, " ", 25, 2);
		String pFUMOForceInstall = szNodeName + "/ForceInstall";
		writeNodeValue(context, pFUMOForceInstall, " ", 25, 2);
		Logger2.debug("pFUMONode:" + pFUMOForceInstall);
	}

	public static void writeStringNode(String path, String text) {
		ParseState ps = session;
		if (text == null) {
			return;
		}
		int length = text.getBytes(Charset.defaultCharset()).length;

		if (length <= 0) {
			TreeUtils.checkNodeExists(path, ps.context);
		}

		TreeUtils.writeNodeData(ps.context, path, length, 0, text, length);

		TreeNode node = ObjectHolder.findNode(ps.context.store, path);
		if (node != null) {
			if (node.lastChild != null) {
				ObjectHolder.release(node.lastChild);
			}
			node.lastChild = new ResponseHolder(24, false);
			node.lastChild.secondary = "text/plain";
			node.lastChild.primary = null;
			node.flags = 4;
		}
	}

	public static void updateNodeValue(
			TreeContext context, String path, String newValue) {
		TreeNode node = ObjectHolder.findNode(context.store, path);
		if (node == null) {
			writeNodeData(newValue, path);
			setAcl(context, path, 27, 2);
		} else {
			char[] szData = new char[node.dataLength];
			String currentData;
			TreeUtils.readNodeData(context, path, szData, node.dataLength);
			currentData = String.valueOf(szData);

			if (newValue.length() != node.dataLength) {
				writeNodeData(newValue, path);
			} else if (currentData.compareTo(newValue) != 0) {
				writeNodeData(newValue, path);
			}
		}
	}

	public static void ensureNodeEmpty(Object context, String nodePath) {
		TreeContext ctx = (TreeContext) context;
		TreeNode node = ObjectHolder.findNode(ctx.store, nodePath);
		String currentData;
		if (node == null) {
			clearNode(nodePath);
			setAcl(ctx, nodePath, 16, 2);
		} else {
			char[] szData = new char[node.dataLength];
			TreeUtils.readNodeData(ctx, nodePath, szData, node.dataLength);
			currentData = String.valueOf(szData);

			if (node.dataLength != 0) {
				clearNode(nodePath);
			} else if (currentData.compareTo("") != 0) {
				clearNode(nodePath);
			}
		}
	}

	public static void writeNodeValue(
			Object contextObj, String nodePath, String value, int mode, int level) throws TreeException {
		TreeContext context = (TreeContext) contextObj;
		try {
			TreeNode node = ObjectHolder.findNode(context.store, nodePath);
			String currentData;
			if (TextUtils.isEmpty(value)) {
				value = "";
			}
			if (node == null) {
				writeStringNode(nodePath, value);
				setAcl(context, nodePath, mode, level);
			} else {
				char[] szData = new char[node.dataLength];
				TreeUtils.readNodeData(context, nodePath, szData, node.dataLength);
				currentData = String.valueOf(szData);

				if (node.dataLength != value.length()) {
					writeStringNode(nodePath, value);
				} else if (currentData.compareTo(value) != 0) {
					writeStringNode(nodePath, value);
				}
			}
		} catch (Exception e) {
			Logger2.error("XDMOmTreeException : " + e.toString());
			throw new TreeException();
		}
	}

	public static void writeNodeData(Object context,
			String nodePath) {
		ParseState ps = session;
		if (context == null) {
			Logger2.error("data is NULL");
			return;
		}
		String text = String.valueOf(context);
		int length = text.getBytes(Charset.defaultCharset()).length;

		if (length <= 0) {
			TreeUtils.checkNodeExists(nodePath, ps.context);
			Logger2.debug("The [" + nodePath + "] node is 0 length");
		}

		TreeUtils.writeNodeData(ps.context, nodePath, length, 0, context, length);

		TreeNode node = ObjectHolder.findNode(ps.context.store, nodePath);
		if (node != null) {
			if (node.lastChild != null) {
				ObjectHolder.release(node.lastChild);
			}
			node.lastChild = new ResponseHolder(24, false);
			node.lastChild.secondary = "text/plain";
			node.lastChild.primary = null;
			node.flags = 1;
		}
	}

	public static void clearNode(String nodePath) {
		ParseState ps = session;
		TreeUtils.writeNodeData(ps.context, nodePath, 0, 0, "", 0);

		TreeNode node = ObjectHolder.findNode(ps.context.store, nodePath);
		if (node != null) {
			if (node.lastChild != null) {
				ObjectHolder.release(node.lastChild);
			}
			node.lastChild = null;
			node.flags = 2;
		}
	}

	public static void setSyncValue(int value) {
		StringHelper.logValue(value, "nSync = ");
		pendingCount = value;
	}

	public static void updateServerConfig(String parent, String target,
			boolean readOnly) {
		Logger2.debug("target[" + target + "]parent[" + parent + "]");
		if (getSyncMode() != 3) {
			altUriPaths = new ItemQueue();
			if (".".compareTo(parent) == 0 || "./DMAcc".compareTo(parent) == 0) {
				altUriPaths.account = parent ;
				altUriPaths.account += "/" ;
				altUriPaths.account = altUriPaths.account.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.account.concat("/ToConRef")) == 0) {
				altUriPaths.toConRef = parent ;
				altUriPaths.toConRef += "/" ;
				altUriPaths.toConRef = altUriPaths.toConRef.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.account.concat("/AppAddr")) == 0) {
				altUriPaths.appAddr = parent ;
				altUriPaths.appAddr += "/" ;
				altUriPaths.appAddr = altUriPaths.appAddr.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.appAddr.concat("/Port")) == 0) {
				altUriPaths.port = parent ;
				altUriPaths.port += "/" ;
				altUriPaths.port = altUriPaths.port.concat(target) ;
			}
			if (parent.compareTo(altUriPaths.account.concat("/AppAuth")) == 0) {
				if (target.compareTo("ClientSide") == 0) {

					altUriPaths.clientAuth = parent ;
					altUriPaths.clientAuth += "/" ;
					altUriPaths.clientAuth = altUriPaths.clientAuth.concat(target) ;
				} else {

					altUriPaths.serverAuth = parent ;
					altUriPaths.serverAuth += "/" ;
					altUriPaths.serverAuth = altUriPaths.serverAuth.concat(target) ;
				}
			}
		} else {
			if (readOnly) {
				if (".".compareTo(parent) == 0
						|| "./DMAcc".compareTo(parent) == 0) {
				
					activeConfig.account = parent ;
				
					activeConfig.account += "/" ;
				
					activeConfig.account = activeConfig.account.concat(target) ;
				}
				if (parent.compareTo(activeConfig.account.concat("/ToConRef")) == 0) {
				
					activeConfig.toConRef = parent ;
				
					activeConfig.toConRef += "/" ;
				
					activeConfig.toConRef = activeConfig.toConRef.concat(target) ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAddr")) == 0) {
		
					activeConfig.appAddr = parent ;
			
					activeConfig.appAddr += "/" ;
			
					activeConfig.appAddr = activeConfig.appAddr.concat(target) ;
				}
				if (parent.compareTo(activeConfig.appAddr.concat("/Port")) == 0) {
		
					activeConfig.port = parent ;
			
					activeConfig.port += "/" ;
			
					activeConfig.port = activeConfig.port.concat(target) ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAuth")) == 0) {
					if ("ClientSide".compareTo(target) == 0) {
		
						activeConfig.clientAuth = parent ;
				
						activeConfig.clientAuth += "/" ;
				
						activeConfig.clientAuth = activeConfig.clientAuth.concat(target) ;
					} else {
		
						activeConfig.serverAuth = parent ;
				
						activeConfig.serverAuth += "/" ;
				
						activeConfig.serverAuth = activeConfig.serverAuth.concat(target) ;
					}
				}
			} else {
				if (".".compareTo(parent) == 0
						|| "./DMAcc".compareTo(parent) == 0) {
				
					activeConfig.account = target ;
				}
				if (parent.compareTo(activeConfig.account.concat("/ToConRef")) == 0) {
				
					activeConfig.toConRef = target ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAddr")) == 0) {
				
					activeConfig.appAddr = target ;
				}
				if (parent.compareTo(activeConfig.appAddr.concat("/Port")) == 0) {
		
					activeConfig.port = target ;
				}
				if (parent.compareTo(activeConfig.account.concat("/AppAuth")) == 0) {
					if ("ClientSide".compareTo(target) == 0) {
		
						activeConfig.clientAuth = target ;
					} else {
		
						activeConfig.serverAuth = target ;
					}
				}
			}
		}
	}

	/**
	 * 
	 * @return 0 on success, -1 on failure
	 */
	public static int runSync() {
		int returnValue = -1;
		Logger2.debug("");
		initSession();
		ParseState ps = session;
		if (FotaConstants.getSavedSessionCount() <= 0 || aborted) {
			ps.contentType = makeSessionId();
		} else {
			ps.contentType = FotaConstants.getSavedSessionId();
		}

		try {
			returnValue = buildDmTree() == 0 ? 0 : -1;
		} catch (TreeException e) {
			Logger2.error(e.toString());
			Logger2.error("OmTree Delete");
			ObjectHolder.deleteRoot(ps.context.store);
			ObjectHolder holder = ps.context.store;
			ObjectHolder.position = 0;
			holder.secondary = null;
			ObjectHolder.clearStorage();
		} catch (Exception e) {
			Logger2.error(e.toString());
		}

		return returnValue;
	}

	public static int checkServerAuth(CommandTarget ch) {
		ParseState ps = session;
		ObjectHolder serverCred = ch.cred;
		Authenticator auth = ps.authenticator;
		int serverCredType = 2;

		Logger2.debug("");

		if (TextUtils.isEmpty(ps.nonce)) {
			Logger2.info("ServerID is null");
			switch (ps.priority) {
			case -7:
			case -9:
				return -1;
			default:
				return -9;
			}
		}

		if (ps.capacity != 2) {
			AuthCredential pCred = (AuthCredential) serverCred.primary;
			if (pCred == null) {
				return -9;
			}

			String type = pCred.type;
			if ("calnezo:auth-basic".compareTo(type) == 0) {
				serverCredType = 0;
			} else if ("calnezo:auth-md5".compareTo(type) == 0) {
				serverCredType = 1;
			} else if ("calnezo:auth-MAC".compareTo(type) != 0) {
				serverCredType = -1;
			}

			if (serverCredType == ps.capacity) {

				type = ((AuthCredential) serverCred.primary).type;
				if ("calnezo:auth-md5".compareTo(type) == 0) {
					String key;
					Logger2.info("CRED_TYPE_MD5 ws.serverCredType : "
							+ ps.capacity);
					key = AuthUtils.computeCredential(ps.capacity, ps.nonce,
							ps.cnonce, ps.recvBuffer, ps.recvBuffer.length,
							null, 0L);

					if (TextUtils.isEmpty(key)) {
						Logger2.info("key is null");
					} else {
						Logger2.debug("CRED_TYPE_MD5 key.compareTo(cred.data) != 0");
						if (key.compareTo((String) serverCred.secondary) == 0) {
							return 1;
						} else {
							Logger2.info("key.compareTo(cred.data) != 0");
							Logger2.debug("key and cred.data not equal");
						}
					}
				} else if ("calnezo:auth-basic".compareTo(((AuthCredential) serverCred.primary).type) == 0) {
					String key;
					key = AuthUtils.computeCredential(ps.capacity, ps.nonce, ps.cnonce,
							"".getBytes(Charset.defaultCharset()), 0, null, 0L);
					if (TextUtils.isEmpty(key)) {
						Logger2.info("key is null");
					} else {
						if (key.compareTo((String) serverCred.secondary) == 0) {
							return 1;
						} else {
							Logger2.info("key.compareTo(cred.data) != 0");
							Logger2.debug("key and cred.data not equal");
						}
					}
				} else {
					return 1;
				}
			} else {
				Logger2.info("server auth type is mismatch");
			}

			return -1;
		} else {
            if (auth == null) {
                Logger2.info("HMAC is null");
                return -9;
            }
            Logger2.info("algorithm : " + (String) auth.algorithm);
            Logger2.info("digest : " + (String) auth.digest);
            if (TextUtils.isEmpty((String) auth.algorithm) ||
                    TextUtils.isEmpty((String) auth.username) ||
                    TextUtils.isEmpty((String) auth.digest)) {
                Logger2.info("Any of MAC data is empty");
                return -9;
            }
            if ("MD5".compareTo((String) auth.algorithm) == 0) {

                Logger2.info("credtype:" + ps.capacity + ", nextNonce:" + new String(ps.recvBuffer, Charset.defaultCharset()));
                Logger2.info("httpContentLength:" + auth.contentLength);
                String key;
                key = AuthUtils.computeCredential(ps.capacity, ps.nonce, ps.cnonce,
                        ps.recvBuffer, ps.recvBuffer.length, ps.bodyBuffer.toByteArray(), auth.contentLength);
                if (TextUtils.isEmpty(key)) {
                    Logger2.info("key is null");
                    return -1;
                } else {
                    if (key.compareTo((String) auth.digest) == 0) {
                        return 1;
                    } else {
                        Logger2.info("key and pHMAC.m_szHmacDigest not equal");
                        return -1;
                    }
                }
            } else {
                Logger2.info("State No Credential");
                return -9;
            }
        }
	}

	public static void readNodeToItem(TreeContext context,
			HeaderMap response, String nodePath, int nodeDataLength) {
		char[] szData = new char[nodeDataLength];
		if (TreeUtils.readNodeData(context, nodePath, szData, nodeDataLength) < 0) {
			Logger2.debug("xdmOmRead failed");
		}

		ReplaceItem item = new ReplaceItem();
		item.target = nodePath;
		item.data = FotaUtils.wrapChars(szData);
		HeaderMap.addItem(response, item);
	}

	public static void createNodeIfMissing(TreeContext context,
			String nodePath, int mode, int level) throws TreeException {
		try {
			TreeNode node = ObjectHolder.findNode(context.store, nodePath);
			if (node == null) {
				TreeUtils.writeNodeData(context, nodePath, 0, 0, "", 0);
				setAcl(context, nodePath, mode, level);
			}
		} catch (Exception e) {
			Logger2.error("XDMOmTreeException : " + e.toString());
			throw new TreeException();
		}
	}

	/**
	 * Adds the flag to every entry whose name matches one of the '+'-separated
	 * names, or appends a new entry when none matched.
	 */
	public static ResponseHolder addOrMergeNode(
			ResponseHolder root, String nodePath, int flag) {
		char[] tmp = new char[nodePath.length() + 1];
		char[] source = nodePath.toCharArray();

		boolean found = false;
		ResponseHolder current;

		if (nodePath.contains("*")) {
			tmp[0] = '*';
			tmp[1] = '\0';
		} else {
			nodePath = AuthUtils.splitOnChar(source, '+', tmp);
		}

		while (!TextUtils.isEmpty(nodePath)) {
			for (current = root; current != null;
					current = (ResponseHolder) current.primary) {
				if (current.secondary == null) {
					break;
				}

				CountedString cs = (CountedString) current.secondary;
				if (cs.text.compareTo(String.valueOf(tmp)) == 0) {
					cs.length |= flag;
					found = true;
				}
			}

			if (!found) {
				char[] nodeName = new char[40];
				CountedString cs = new CountedString();

				if (!String.valueOf(tmp).contains("*")) {
					String.valueOf(tmp).getChars(0, Math.min(39, tmp.length), nodeName, 0);
				} else {
					nodeName[0] = '*';
					nodeName[1] = '\0';
				}
				cs.text = AuthUtils.charsToString(nodeName);

				cs.length |= flag;

				current = new ResponseHolder(24, false);
				current.secondary = cs;
				current.primary = null;

				if (root != null) {
					for (ResponseHolder last = root;; last = (ResponseHolder) last.primary) {
						if (last.primary == null) {
							current.primary = null;
							last.primary = current;
							break;
						}
					}
				} else {
					root = current;
					current.primary = null;
				}
			}

			source = nodePath.toCharArray();
			tmp = new char[source.length];
			nodePath = AuthUtils.splitOnChar(source, '+', tmp);

		}

		return root;
	}

	public static boolean allowProtocolChange() {
		boolean changeAllowed = true;
		errorCode++;

		Logger2.debug("ChangeProtocolCount " + errorCode);
		if (errorCode >= 5) {
			errorCode = 0;
			changeAllowed = false;
		} else {
			changeAllowed = true;
		}
		return changeAllowed;
	}
}
