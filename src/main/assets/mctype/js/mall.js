// The mall pages: the app hands each page its parameters through IOSinteractionJS, and the page
// asks the store server for its data and answers through the app's bridge (window.android).
var STORE = 'http://code.tour-service.example/handler/search.ashx';
var TOUR = 'http://code.tour-service.example/ajax/Tour.ashx';
var params = {};

function IOSinteractionJS(json) {
    params = JSON.parse(decodeURIComponent(json.replace(/\+/g, ' ')));
    load();
}

function bridge(api) {
    window.android.onClickAndroid(JSON.stringify(api));
}

function get(url, query, done) {
    var request = new XMLHttpRequest();
    request.open('GET', url + '?' + query);
    request.onload = function () {
        var answer = JSON.parse(request.responseText);
        if (answer.code === '0000') {
            done(answer.result);
        } else {
            bridge({type: 'alert', content: answer.cause});
        }
    };
    request.send();
}

function session() {
    return '&createBy=' + params.userID + '&sessionID=' + params.sessionID;
}

// One row a record; a tap on a row calls open with its record.
function list(id, records, text, open) {
    var box = document.getElementById(id);
    box.innerHTML = '';
    records.forEach(function (record) {
        var row = document.createElement('div');
        row.className = 'row';
        row.textContent = text(record);
        row.onclick = function () { open(record); };
        box.appendChild(row);
    });
}

function openGoods(goods) {
    bridge({type: 'openWin', url: 'mctype/templateby', name: goods.NAME, pageParam: goods.TEMPLATEID});
}
