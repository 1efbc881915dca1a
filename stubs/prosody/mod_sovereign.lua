-- Stand-in for the Sovereign server modules: IQs to the bare host (ai, 2fa, quota, premium, privacy, payment, passport, poll, groupcall, stickers).
local st = require "util.stanza";
local hashes = require "util.hashes";
local hex = require "util.hex";
local b64 = require "util.encodings".base64;
local random = require "util.random";
local new_id = require "util.id".medium;
local json = require "util.json";
local jwt = require "util.jwt";
local urlencode = require "util.http".urlencode;

local twofa_store = module:open_store("sovereign_2fa");
local privacy_store = module:open_store("sovereign_privacy");
local invoice_store = module:open_store("sovereign_invoices");
local passport_store = module:open_store("sovereign_passports");
local poll_store = module:open_store("sovereign_polls");
local quota_limit = module:get_option_number("sovereign_quota_limit", 104857600);
local call_type = module:get_option_string("sovereign_groupcall_type", "mediasoup");
local call_url = module:get_option_string("sovereign_groupcall_url", "https://meet.localhost/");
local call_secret = module:get_option_string("sovereign_groupcall_secret") or hex.to(random.bytes(32));
local packs = assert(json.decode(assert(module:load_resource("stickers.json")):read("*a"))).packs;

local function bad() return nil, "modify", "bad-request"; end

local function handle(kind, ns, name, fn)
	module:hook("iq-" .. kind .. "/host/" .. ns .. ":" .. name, function (event)
		local origin, stanza = event.origin, event.stanza;
		local user = origin.type == "c2s" and origin.username;
		local reply, etype, cond;
		if user then reply, etype, cond = fn(user, stanza.tags[1], stanza);
		else etype, cond = "auth", "forbidden"; end
		origin.send(reply or st.error_reply(stanza, etype, cond));
		return true;
	end);
end

local function fetch(store, user) return store:get(user) or {}; end

handle("set", "urn:sovereign:ai:0", "ai", function (_, tag, stanza)
	local prompt = tag.attr.prompt;
	if tag.attr.action ~= "ask" or not prompt or prompt == "" then return bad(); end
	local words = select(2, prompt:gsub("%S+", ""));
	return st.reply(stanza):text_tag("ai", ("You asked: %s (%d words)"):format(prompt, words), { xmlns = "urn:sovereign:ai:0" });
end);

local b32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
local function base32(s)
	local out, bits, n = {}, 0, 0;
	for i = 1, #s do
		bits, n = ((bits << 8) | s:byte(i)) & 0xFFFF, n + 8;
		while n >= 5 do n = n - 5; local v = (bits >> n) & 31; out[#out + 1] = b32:sub(v + 1, v + 1); end
	end
	if n > 0 then local v = (bits << (5 - n)) & 31; out[#out + 1] = b32:sub(v + 1, v + 1); end
	return table.concat(out);
end

local function totp(key, step)
	local h = hashes.hmac_sha1(key, string.pack(">I8", step));
	return ("%06d"):format((string.unpack(">I4", h, (h:byte(20) & 15) + 1) & 0x7fffffff) % 1000000);
end

handle("set", "urn:sovereign:2fa:0", "twofa", function (user, tag, stanza)
	local action = tag.attr.action;
	if action == "enroll" then
		local key = random.bytes(20);
		twofa_store:set(user, { key = hex.to(key), verified = false });
		return st.reply(stanza):tag("twofa", { xmlns = "urn:sovereign:2fa:0", secret = base32(key) });
	elseif action ~= "verify" then return bad(); end
	local rec = twofa_store:get(user);
	if not rec then return nil, "cancel", "item-not-found"; end
	local code = tag.attr.code;
	if not code then return bad(); end
	local step, key = os.time() // 30, hex.from(rec.key);
	for d = -1, 1 do
		if hashes.equals(totp(key, step + d), code) then
			rec.verified = true; twofa_store:set(user, rec);
			return st.reply(stanza);
		end
	end
	return nil, "auth", "not-authorized";
end);

handle("get", "urn:sovereign:quota:0", "quota", function (user, _, stanza)
	return st.reply(stanza):tag("quota", { xmlns = "urn:sovereign:quota:0",
		used = ("%d"):format(fetch(passport_store, user).used or 0), limit = ("%d"):format(quota_limit) });
end);

handle("get", "urn:sovereign:premium:0", "premium", function (_, _, stanza) return st.reply(stanza); end);

local privacy_keys = { "last_seen", "photo", "calls", "link" };
handle("get", "urn:sovereign:privacy:0", "privacy", function (user, _, stanza)
	local saved, attr = fetch(privacy_store, user), { xmlns = "urn:sovereign:privacy:0" };
	for _, k in ipairs(privacy_keys) do attr[k] = saved[k]; end
	return st.reply(stanza):tag("privacy", attr);
end);

handle("set", "urn:sovereign:privacy:0", "privacy", function (user, tag, stanza)
	local saved = fetch(privacy_store, user);
	for _, k in ipairs(privacy_keys) do saved[k] = tag.attr[k] or saved[k]; end
	privacy_store:set(user, saved);
	return st.reply(stanza);
end);

handle("set", "urn:sovereign:payment:0", "payment", function (user, tag, stanza)
	local a = tag.attr;
	if a.action ~= "invoice" or not a.payer or not a.currency or not (a.amount or ""):match("^%d+$") then return bad(); end
	local invoices, id = fetch(invoice_store, user), new_id();
	invoices[id] = { payer = a.payer, amount = a.amount, currency = a.currency, description = a.description, created = os.time(), paid = false };
	invoice_store:set(user, invoices);
	return st.reply(stanza):tag("payment", { xmlns = "urn:sovereign:payment:0", invoice_id = id });
end);

handle("set", "urn:sovereign:passport:0", "passport", function (user, tag, stanza)
	local text = tag:get_text():gsub("%s", "");
	if #text == 0 or #text % 4 ~= 0 or not text:match("^[A-Za-z0-9+/]+=?=?$") then return bad(); end
	local doc = b64.decode(text);
	if not doc or #doc == 0 then return bad(); end
	local fp, rec = hex.to(hashes.sha256(doc)), fetch(passport_store, user);
	rec.docs = rec.docs or {};
	local old = rec.docs[fp];
	rec.used = (rec.used or 0) - (old and old.size or 0) + #doc;
	rec.docs[fp] = { type = tag.attr.type or "passport", size = #doc, data = text, stored = os.time() };
	passport_store:set(user, rec);
	return st.reply(stanza):tag("passport", { xmlns = "urn:sovereign:passport:0", fingerprint = fp });
end);

handle("set", "urn:sovereign:poll:0", "poll", function (user, tag, stanza)
	local options = {};
	for opt in tag:childtags("option") do options[#options + 1] = { id = opt.attr.id or tostring(#options), text = opt:get_text() }; end
	if tag.attr.action ~= "create" or not tag.attr.question or tag.attr.question == "" or #options == 0 then return bad(); end
	local polls, id = fetch(poll_store, user), new_id();
	polls[id] = { question = tag.attr.question, options = options, created = os.time() };
	poll_store:set(user, polls);
	return st.reply(stanza):tag("poll", { xmlns = "urn:sovereign:poll:0", ["poll-id"] = id });
end);

handle("set", "urn:ejabberd:groupcall:0", "groupcall", function (user, tag, stanza)
	local room, role = tag.attr.room, tag.attr.role;
	if not room or room == "" or (role ~= "moderator" and role ~= "participant") then return bad(); end
	local bare = user .. "@" .. module.host;
	local token = hashes.hmac_sha256(call_secret, room .. "|" .. bare, true);
	local claims = { iss = module.host, sub = bare, room = room, moderator = role == "moderator", exp = os.time() + 3600 };
	return st.reply(stanza):tag("groupcall", { xmlns = "urn:ejabberd:groupcall:0" }):tag("sfu", {
		type = call_type, url = call_url .. urlencode(room:match("^[^@]*")), token = token, jwt = jwt.sign(call_secret, claims),
		audio_only = "false", jibri = "false", low_data = "false", simulcast = "true" });
end);

handle("get", "urn:sovereign:stickers:0", "stickers", function (_, tag, stanza)
	local want, reply = tag.attr.pack, st.reply(stanza);
	if not want then
		reply:tag("stickers", { xmlns = "urn:sovereign:stickers:0" });
		for _, p in ipairs(packs) do reply:tag("pack", { id = p.id, title = p.title }):up(); end
		return reply;
	end
	for _, p in ipairs(packs) do
		if p.id == want then
			reply:tag("stickers", { xmlns = "urn:sovereign:stickers:0", pack = want });
			for _, s in ipairs(p.stickers) do
				reply:tag("sticker", { id = s.id, emoji = s.emoji,
					url = ("https://%s/stickers/%s/%s.webp"):format(module.host, p.id, s.id) }):up();
			end
			return reply;
		end
	end
	return nil, "cancel", "item-not-found";
end);
